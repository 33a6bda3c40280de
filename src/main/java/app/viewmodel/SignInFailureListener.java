/*
 * Handles a failed Google sign-in task for GooglePhotosViewModel: it clears the model's signingIn
 * flag and shows an error alert in the stored activity. Both references are fixed at construction,
 * so every failure reports to the same view model and screen.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnFailureListener;

import dialogs.AlertDialogs;
import kotlin.jvm.internal.Intrinsics;
import tv.remote.universal.wifiremote.R;

public final class SignInFailureListener implements OnFailureListener {
    public final GooglePhotosViewModel viewModel;
    public final Activity activity;

    public SignInFailureListener(GooglePhotosViewModel viewModel, FragmentActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        GooglePhotosViewModel viewModel = this.viewModel;
        // These checks throw if either stored reference is null, before any state changes.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Context activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        viewModel.signingIn.setValue(Boolean.FALSE);
        String title = activity.getString(R.string.error);
        // The alert's message is the exception's localized text, or null when no exception is
        // passed.
        String message = exc != null ? exc.getLocalizedMessage() : null;
        String okText = activity.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(okText, "activity.getString(R.string.ok)");
        AlertDialogs.showAlert(activity, title, message, okText, null, 32);
    }
}
