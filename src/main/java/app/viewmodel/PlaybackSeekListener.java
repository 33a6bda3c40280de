/*
 * Seek reply for MediaViewModel2: polling restarts whether the device accepts or rejects the seek,
 * so the position is read back from the device about a second later.
 */
package app.viewmodel;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

public final class PlaybackSeekListener implements ResponseListener<Object> {
    public final MediaViewModel2 viewModel;

    public PlaybackSeekListener(MediaViewModel2 mediaViewModel) {
        this.viewModel = mediaViewModel;
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        this.viewModel.startProgressTimer();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.viewModel.startProgressTimer();
    }
}
