/*
 * Position listener for MediaViewModel2, called from ProgressTicker each second. A reported
 * position is stored in the position live value; an error leaves the last position shown.
 */
package app.viewmodel;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

public final class PositionCallback implements MediaControl.PositionListener {
    public final MediaViewModel2 viewModel;

    public PositionCallback(MediaViewModel2 mediaViewModel2) {
        this.viewModel = mediaViewModel2;
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceCommandError, "error");
    }

    @Override
    public final void onSuccess(Object obj) {
        // The value arrives as a Number and is kept as a long.
        long longValue = ((Number) obj).longValue();
        this.viewModel.position.setValue(Long.valueOf(longValue));
    }
}
