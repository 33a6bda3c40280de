/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the capability of moving a
 * TV's pointer, clicking with it and scrolling.
 */
package com.connectsdk.service.capability;

public interface MouseControl {
    void move(double dx, double dy);

    void scroll(double dx, double dy);

    void click();
}
