package app.viewmodel;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

/**
 * MediaViewModel2's duration listener: stores each duration the device reports; errors leave the
 * last duration unchanged.
 */
public final class PlayStateCallbackHolder implements MediaControl.DurationListener {
    public final MediaViewModel2 viewModel;

    public PlayStateCallbackHolder(MediaViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(ServiceCommandError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void onSuccess(Object obj) {
        this.viewModel.duration.setValue(Long.valueOf(((Number) obj).longValue()));
    }
}
