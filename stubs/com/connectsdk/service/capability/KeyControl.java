/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the capability of sending
 * remote-control keys (arrows, OK, home, back and the keys of KeyCode) to a TV.
 */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface KeyControl {
    enum KeyCode {
        NUM_0, NUM_1, NUM_2, NUM_3, NUM_4, NUM_5, NUM_6, NUM_7, NUM_8, NUM_9,
        DASH, ENTER, EXIT, MENU, GUIDE, CHANNEL_LIST, RECORD, RED, GREEN, YELLOW, BLUE
    }

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void back(ResponseListener<Object> listener);

    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);
}
