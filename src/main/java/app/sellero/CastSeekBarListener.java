/*
 * Handles seek bar callbacks for the casting screen, with the integer mode choosing the behaviour.
 * In mode 0, pressing the bar stops position polling in the fragment's view model and releasing it
 * seeks to the bar's progress. In mode 1, user drags set the cast device's volume, and the view
 * model's isSeeking flag stays raised for the length of the touch. In other modes,
 * onProgressChanged only checks its target and touches are ignored.
 */
package app.sellero;

import android.widget.SeekBar;

import com.afollestad.materialdialogs.color.view.ObservableSeekBar;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;

import app.cast.CastManager;

import solmenia.app.tvremote.ui.fragment.sellero.SelleRoFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode picks behaviour: 0 and 1 cast target to SelleRoFragment, other modes to
 * ObservableSeekBar, so target must match the mode.
 */
public final class CastSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Object target;

    public CastSeekBarListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Mode 0 ignores progress changes, so a position is sent only when the touch ends.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user drags change the volume, so progress set from code is not sent back to
                // the device.
                if (fromUser) {
                    // Progress is divided by 100; for example, progress 35 gives volume 0.35.
                    float volume = ((float) progress) / 100.0f;
                    ConnectableDevice connectableDevice = CastManager.device;
                    // Nothing is sent when no device is connected or the device lacks
                    // VolumeControl. The null listener means the outcome is not reported.
                    VolumeControl volumeControl = (VolumeControl) (connectableDevice != null ? connectableDevice.getCapability(VolumeControl.class) : null);
                    if (volumeControl != null) {
                        volumeControl.setVolume(volume, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
                // A target of another type fails here with ClassCastException, and requireNonNull
                // throws if the target is null.
                ObservableSeekBar observableSeekBar = (ObservableSeekBar) this.target;
                Objects.requireNonNull(observableSeekBar);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekbar");
                SelleRoFragment selleRoFragment = (SelleRoFragment) target;
                int pollingInit = SelleRoFragment.classInit;
                // Polling stops when the thumb is pressed; the matching seek is sent from
                // onStopTrackingTouch when the touch ends.
                selleRoFragment.getViewModel().stopPolling();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                SelleRoFragment selleRoFragment2 = (SelleRoFragment) target;
                int seekingInit = SelleRoFragment.classInit;
                // isSeeking stays true from touch start until onStopTrackingTouch clears it. Mode
                // 1 never seeks from this listener.
                selleRoFragment2.getViewModel().isSeeking = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekbar");
                SelleRoFragment selleRoFragment = (SelleRoFragment) target;
                int seekToInit = SelleRoFragment.classInit;
                // The bar's progress is passed unchanged as the seek target, so the bar's range
                // must use the same units as the view model's position.
                selleRoFragment.getViewModel().seekTo((long) seekBar.getProgress());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                SelleRoFragment selleRoFragment2 = (SelleRoFragment) target;
                int seekingInit = SelleRoFragment.classInit;
                selleRoFragment2.getViewModel().isSeeking = false;
                return;
            default:
                return;
        }
    }
}
