/*
 * Play-state listener for MediaViewModel2 that stores each reported status and steers the
 * once-a-second polling. Playing starts polling and fetches the duration, Finished resets the
 * position to 0, and any other status stops polling. Errors are ignored, which leaves the last
 * status in place.
 */
package app.viewmodel;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.cast.CastManager;

public final class PlayStateCallback implements MediaControl.PlayStateListener {
    public final MediaViewModel2 viewModel;

    public PlayStateCallback(MediaViewModel2 mediaViewModel2) {
        this.viewModel = mediaViewModel2;
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
    }

    @Override
    public final void onSuccess(Object obj) {
        MediaControl.PlayStateStatus playStateStatus = (MediaControl.PlayStateStatus) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playStateStatus, "status");
        MediaViewModel2 mediaViewModel2 = this.viewModel;
        mediaViewModel2.playState.setValue(playStateStatus);
        switch (playStateStatus) {
            case Playing: {
                mediaViewModel2.startProgressTimer();
                MediaControl mediaControl = CastManager.mediaControl;
                if (mediaControl != null) {
                    mediaControl.getDuration(mediaViewModel2.durationListener);
                }
                break;
            }
            // Finished does not stop the timer; only the position is reset.
            case Finished:
                mediaViewModel2.position.setValue(0L);
                break;
            default:
                mediaViewModel2.stopProgressTimer();
                break;
        }
    }
}
