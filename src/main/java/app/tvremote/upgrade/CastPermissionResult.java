package app.tvremote.upgrade;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.notification.CastIntent;
import app.notification.StopCommand;
import kotlin.jvm.internal.Intrinsics;
import tv.remote.universal.wifiremote.R;

/**
 * The screen-capture grant's answer, DriveFailureListener's kind 21 split from that R8 merge: the
 * grant goes to AppService as a CastIntent; a refusal stops mirroring and says why.
 */
public final class CastPermissionResult implements ActivityResultCallback<ActivityResult> {
    public final CastPermissionActivity target;

    public CastPermissionResult(CastPermissionActivity target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult value) {
        // Starts at 1 and drops to 0 only when the result carries no data Intent.
        int i5 = 1;
                CastPermissionActivity castPermissionActivity = target;
                ActivityResult activityResult = value;
                Intrinsics.checkNotNullParameter(castPermissionActivity, "this$0");
                // -1 is Activity.RESULT_OK; any other code counts as a refusal.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent == null) {
                        i5 = 0;
                    }
                    // An OK result without data is treated as a broken contract and throws rather
                    // than starting the cast.
                    if (i5 == 0) {
                        throw new IllegalArgumentException("onActivityResult: data = null".toString());
                    }
                    new CastIntent(intent).start(castPermissionActivity);
                } else {
                    // On refusal the cast is stopped and the pending flag cleared before the
                    // dialog is shown, so the dialog never appears while a cast request is still
                    // marked pending.
                    StopCommand.INSTANCE.stop(castPermissionActivity);
                    castPermissionActivity.castPermissionPending = false;
                    castPermissionActivity.showPermissionDialog(R.string.permission_activity_cast_permission_required_title, R.string.permission_activity_cast_permission_required);
                }
    }
}
