/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: the answer of one command,
 * a result or an error.
 */
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
