/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the capability of listing a
 * TV's input sources and switching to one.
 */
package com.connectsdk.service.capability;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface ExternalInputControl {
    /** Answers the inputs, a List of ExternalInputInfo. */
    interface ExternalInputListListener extends ResponseListener<Object> {
    }

    void getExternalInputList(ExternalInputListListener listener);

    void setExternalInput(ExternalInputInfo input, ResponseListener<Object> listener);
}
