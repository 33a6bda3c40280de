package app.viewmodel;

import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.cast.CastManager;

public final class VolumeCallback implements VolumeControl.VolumeListener {
    public final MediaViewModel2 viewModel;

    public VolumeCallback(MediaViewModel2 mediaViewModel2) {
        this.viewModel = mediaViewModel2;
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // The reported volume is scaled by 100 and truncated, so 0.457 gives 45.
        int floatValue = (int) (((Number) obj).floatValue() * 100.0f);
        // Skipped while isSeeking (the volume bar dragged) is set, so device reports don't overwrite the user's
        // value.
        if (!this.viewModel.isSeeking) {
            this.viewModel.volume.setValue(floatValue);
            CastManager.port = floatValue;
        }
    }
}
