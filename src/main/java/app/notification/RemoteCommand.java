/*
 * Base for the parcelable commands sent to AppService. startAppService puts the command itself
 * under the EXTRA_PARCELABLE extra of an explicit intent aimed at AppService. A StartCommand goes
 * through ContextCompat.startForegroundService, while every other command uses plain startService.
 * The start, stop and execute methods all do the same thing.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import solmenia.app.tvremote.service.AppService;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public abstract class RemoteCommand implements Parcelable {
    public final void startAppService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // ContextCompat uses startForegroundService on API 26 and above, which obliges the service
        // to call startForeground promptly; below that it falls back to startService.
        if (this instanceof StartCommand) {
            int state = AppService.DEFAULT_STATE;
            Intent intent = new Intent(context.getApplicationContext(), AppService.class);
            intent.putExtra("EXTRA_PARCELABLE", this);
            ContextCompat.startForegroundService(context, intent);
        } else {
            int state = AppService.DEFAULT_STATE;
            Intent intent = new Intent(context.getApplicationContext(), AppService.class);
            intent.putExtra("EXTRA_PARCELABLE", this);
            context.startService(intent);
        }
    }

    /** The names the cast-permission and resume callers use for startAppService. */
    public final void start(Context context) {
        startAppService(context);
    }

    public final void stop(Context context) {
        startAppService(context);
    }

    public final void execute(Context context) {
        startAppService(context);
    }

    /**
     * Prints the simple class name, such as "PauseCommand"; CastIntent overrides this to show its
     * intent.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
