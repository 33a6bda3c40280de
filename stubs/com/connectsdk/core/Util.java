/*
 * Stand-in for ConnectSDK (com.connectsdk), which no registry serves: running work on the main
 * thread and handing errors to a listener there.
 */
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

public final class Util {
    private static Handler mainHandler;

    private Util() {
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Posts the task to the main thread, which runs it after what it is doing now. */
    public static void runOnUI(Runnable runnable) {
        mainHandler().post(runnable);
    }

    /** Hands the error to the listener's onError on the main thread; a null listener gets nothing. */
    public static void postError(ResponseListener<?> listener, ServiceCommandError error) {
        if (listener == null) {
            return;
        }
        runOnUI(() -> listener.onError(error));
    }
}
