/*
 * Adapts a boolean callback to Connect SDK's app launch listener, passing true on success and
 * false on error.
 */
package app.cast;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import app.mirror.signin.SwitchCallback;

import kotlin.jvm.functions.Function1;

// Reports whether the app launch succeeded
public final class LaunchCallbackAdapter implements Launcher.AppLaunchListener {
    /**
     * Receives Boolean.TRUE from onSuccess or Boolean.FALSE from onError, and the constructor does
     * not null-check it.
     */
    public final Function1 callback;

    public LaunchCallbackAdapter(SwitchCallback switchCallback) {
        this.callback = switchCallback;
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Object obj) {
        // A null result passes the cast, but any non-LaunchSession object throws
        // ClassCastException before the callback runs.
        LaunchSession launchSession = (LaunchSession) obj;
        this.callback.invoke(Boolean.TRUE);
    }
}
