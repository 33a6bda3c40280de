/*
 * Restarts the owning FrameGrabber's capture whenever the device configuration changes, but only
 * while that capture is STARTED; low-memory callbacks are ignored.
 */
package app.camera.capture;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationListener implements ComponentCallbacks {
    public final FrameGrabber owner;

    public ConfigurationListener(FrameGrabber owner2) {
        this.owner = owner2;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // A grabber in INIT, DESTROYED or ERROR is left as it is, so only a running capture gets
        // restarted.
        if (this.owner.state == CaptureState.STARTED) {
            this.owner.restartCapture();
        }
    }

    @Override
    public void onLowMemory() {
    }
}
