/*
 * Base activity for screens that need the cast permission flow. It registers a launcher whose
 * results go to CastPermissionResult. It keeps a castPermissionPending flag that survives
 * recreation through the saved-instance bundle. It can show a single informational dialog at a
 * time.
 */
package app.tvremote.upgrade;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.lifecycle.DialogLifecycleObserver;

import androidx.activity.result.contract.ActivityResultContracts;
import dialog.actions.DismissAction;
import kotlin.jvm.internal.Intrinsics;
import tv.remote.universal.wifiremote.R;

public abstract class CastPermissionActivity extends ServiceBoundActivity {

    private static final String CAST_PERMISSION_PENDING_KEY = "CAST_PERMISSION_PENDING_KEY";

    public static final int DEFAULT_CODE = 0;

    /**
     * Restored in onCreate and saved in onSaveInstanceState, so a request that is still in flight
     * is remembered across rotation.
     */
    public boolean castPermissionPending;

    public MaterialDialog dialog;

    public final ActivityResultLauncher<Intent> permissionLauncher;

    public CastPermissionActivity() {
        // Registration happens at construction because AndroidX requires result launchers to be
        // registered before the activity reaches STARTED.
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CastPermissionResult(this)
        );
        // Throws a NullPointerException carrying this message if registration returned null.
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026        )\n        }\n    }");

        this.permissionLauncher = launcher;
    }

    /**
     * 显示一个通用的 Material 对话框，不处理任何选择事件。
     */
    public final void showPermissionDialog(int titleRes, int messageRes) {
        // Dismisses any earlier dialog first, so the field always refers to the one on screen.
        MaterialDialog previousDialog = this.dialog;
        if (previousDialog != null) {
            previousDialog.dismiss();
        }
        MaterialDialog newDialog = new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());

        // Ties the new dialog to the activity lifecycle through a DismissAction built for it.
        DialogLifecycleObserver dialogLifecycleObserver = new DialogLifecycleObserver(
                new DismissAction(newDialog)
        );

        Lifecycle lifecycle = this.getLifecycle();
        lifecycle.addObserver(dialogLifecycleObserver);

        newDialog.title(titleRes, null);
        newDialog.message(messageRes, null, null);
        // The OK button has no callback; pressing it only closes the dialog.
        newDialog.positiveButton(android.R.string.ok, null, null);
        newDialog.show();

        this.dialog = newDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // An exception from the superclass onCreate is printed and then swallowed, so the restore
        // below still runs.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False on a fresh start, because there is no saved bundle.
        this.castPermissionPending = savedInstanceState != null && savedInstanceState.getBoolean(
                CAST_PERMISSION_PENDING_KEY
        );
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(CAST_PERMISSION_PENDING_KEY, this.castPermissionPending);
    }
}
