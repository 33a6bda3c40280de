/*
 * Holds the default scheduler, which posts work to the main thread's looper without async
 * messages.
 */
package app.rx.scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {

    public static final HandlerScheduler DEFAULT = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
}
