package app.viewmodel;

import com.connectsdk.service.capability.MediaControl;

import app.cast.CastManager;

/**
 * MediaViewModel2's once-a-second tick while casting: asks the device for the position, for the
 * duration while no position is known, subscribes to the play state once, and posts itself again
 * while the timer runs.
 */
public final class ProgressTicker implements Runnable {
    public final MediaViewModel2 viewModel;

    public ProgressTicker(MediaViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        MediaViewModel2 model = this.viewModel;
        MediaControl mediaControl = CastManager.mediaControl;
        if (mediaControl != null) {
            mediaControl.getPosition(model.positionListener);
        }
        if (model.invalidPosition < 0) {
            MediaControl durationControl = CastManager.mediaControl;
            if (durationControl != null) {
                durationControl.getDuration(model.durationListener);
            }
        }
        MediaControl playStateControl = CastManager.mediaControl;
        if (playStateControl != null && !model.playStateSubscribed) {
            playStateControl.subscribePlayState(model.playStateListener);
            model.playStateSubscribed = true;
        }
        if (model.timerRunning) {
            model.startProgressTimer();
        }
    }
}
