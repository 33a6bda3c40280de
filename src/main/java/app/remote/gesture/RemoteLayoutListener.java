package app.remote.gesture;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

/**
 * Layout-change listener that schedules one RemoteLayoutRunnable on the main thread, chosen by the
 * id given at construction.
 */
public final class RemoteLayoutListener implements View.OnLayoutChangeListener {
    public final RemoteFragment f;
    public final int id;

    public RemoteLayoutListener(RemoteFragment fragment, int id) {
        this.id = id;
        this.f = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RemoteFragment fragment = this.f;
        // Only a new size needs the panel resized: the resize itself lays the controls out again
        // at the same size, and acting on that pass too would resize them every 50 ms for ever.
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        // Let the new layout settle before running the matching action
        switch (this.id) {
            default: {
                // Any id not listed below falls through to runnable 6. Each branch posts a fresh
                // Handler with a 50 ms delay.
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteLayoutRunnable(fragment, 6), 50L);
                return;
            }
            case 5: {
                // The id-to-runnable mapping is not an identity: 5 goes to 4, 4 to 2, 2 to 5, 0 to
                // 7.
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteLayoutRunnable(fragment, 4), 50L);
                return;
            }
            case 4: {
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteLayoutRunnable(fragment, 2), 50L);
                return;
            }
            case 3: {
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteLayoutRunnable(fragment, 3), 50L);
                return;
            }
            case 2: {
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteLayoutRunnable(fragment, 5), 50L);
                return;
            }
            case 1: {
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteLayoutRunnable(fragment, 1), 50L);
                return;
            }
            case 0: {
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteLayoutRunnable(fragment, 7), 50L);
                return;
            }
        }
    }
}
