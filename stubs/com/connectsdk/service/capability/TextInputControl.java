/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the capability of typing into
 * the text field a TV shows: text, Enter and Delete, and following the keyboard's state.
 */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface TextInputControl {
    /** Answers each change of the TV's keyboard state. */
    interface TextInputStatusListener extends ResponseListener<Object> {
    }

    void sendText(String input);

    void sendEnter();

    void sendDelete();

    void subscribeTextInputStatus(TextInputStatusListener listener);
}
