/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: an app on the TV, by its id
 * and display name.
 */
package com.connectsdk.core;

public class AppInfo {
    private String id;
    private String name;

    public AppInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
