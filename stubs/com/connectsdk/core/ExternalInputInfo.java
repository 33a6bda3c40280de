/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: one input source of a TV
 * (HDMI 1, antenna, ...), by its id and display name.
 */
package com.connectsdk.core;

public class ExternalInputInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
