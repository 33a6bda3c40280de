/*
 * Shows a failed Play services task's exception in an alert dialog, titled with the app's error
 * string and with the exception's localized message as its body.
 */
package app.viewmodel;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;
import dialogs.AlertDialogs;
import tv.remote.universal.wifiremote.R;

public final class ErrorDialogListener implements OnFailureListener {
    /**
     * Chooses a switch case, but case 0 and default show the same dialog, so its value does not
     * change the result.
     */
    public final int classId;
    public final Context context;

    public ErrorDialogListener(Context context, int classId) {
        this.classId = classId;
        this.context = context;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int classId = this.classId;
        Context context = this.context;
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(exc, "exception");
                // The localized message can be null for an exception created without one, and it
                // is passed on as is.
                AlertDialogs.showDialog(context, context.getString(R.string.error), exc.getLocalizedMessage(), null, null, 40);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(exc, "exception");
                AlertDialogs.showDialog(context, context.getString(R.string.error), exc.getLocalizedMessage(), null, null, 40);
                return;
        }
    }
}
