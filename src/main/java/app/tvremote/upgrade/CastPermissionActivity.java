package app.tvremote.upgrade;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.afollestad.materialdialogs.internal.main.DialogLayout;
import com.afollestad.materialdialogs.lifecycle.DialogLifecycleObserver;

import app.core.FloatUtils;
import bindings.TextBindingAdapters;
import callbacks.ActivityResultDispatcher;
import contracts.PermissionRequestContract;
import dialog.actions.DismissAction;
import dialogs.ButtonType;
import dialogs.DismissibleDialog;
import dialogtext.DialogTextUtils;
import runtime.Intrinsics;
import tv.remote.universal.wifiremote.R;

/**
 * Base activity that remembers whether a cast permission request is still pending, so the flag
 * survives activity recreation.
 */
public abstract class CastPermissionActivity extends ServiceBoundActivity {

    private static final String CAST_PERMISSION_PENDING_KEY = "CAST_PERMISSION_PENDING_KEY";

    public static final int DEFAULT_CODE = 0;

    public boolean castPermissionPending;

    public DismissibleDialog dialog;

    public final ActivityResultLauncher<Intent> permissionLauncher;

    public CastPermissionActivity() {
        // AndroidX requires registerForActivityResult before the activity reaches STARTED;
        // registering during construction meets that, and registering later would throw.
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(
                new PermissionRequestContract(),
                new ActivityResultDispatcher(this, 21)
        );
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026        )\n        }\n    }");

        this.permissionLauncher = launcher;
    }

    /**
     * 显示一个通用的 Material 对话框，不处理任何选择事件。
     */
    public final void showPermissionDialog(int titleRes, int messageRes) {
        // Only one dialog is kept. The previous one is dismissed before the field is replaced, so
        // it is not left on screen with no reference to it.
        DismissibleDialog previousDialog = this.dialog;
        if (previousDialog != null) {
            previousDialog.dismiss();
        }
        DismissibleDialog newDialog = new DismissibleDialog(this);

        // Runs DismissAction on the new dialog from the activity's lifecycle events, so the dialog
        // does not outlive the activity.
        DialogLifecycleObserver dialogLifecycleObserver = new DialogLifecycleObserver(
                new DismissAction(newDialog)
        );

        Lifecycle lifecycle = this.getLifecycle();
        lifecycle.addObserver(dialogLifecycleObserver);

        // titleRes is a primitive int boxed here, so this null check and the one for message can
        // never throw.
        Integer title = titleRes;
        if (title == null) {
            throw new IllegalArgumentException("title".concat(": You must specify a resource ID or literal value"));
        }
        DialogLayout dialogLayout = newDialog.view;
        DialogTextUtils.setText(newDialog, dialogLayout.getTitleLayout().getTitleView$core(), title, null, 0, newDialog.titleFont, R.attr.md_color_title, 8);

        Integer message = messageRes;
        if (message == null) {
            throw new IllegalArgumentException("message".concat(": You must specify a resource ID or literal value"));
        }
        dialogLayout.getContentLayout().setMessage(newDialog, message, null, newDialog.bodyFont, null);

        Integer positiveRes = android.R.string.ok;
        DialogActionButton positiveButton = FloatUtils.getActionButton(newDialog, ButtonType.POSITIVE);
        // positiveRes is never null, so the button always gets the platform OK label.
        if (positiveRes != null || !TextBindingAdapters.isVisible(positiveButton)) {
            DialogTextUtils.setText(newDialog, positiveButton, positiveRes, null, android.R.string.ok, newDialog.buttonFont, null, 32);
        }

        newDialog.buildLayout();
        newDialog.applyStyle();
        newDialog.show();

        // The dialog is stored only after show(), so the next call dismisses the one actually
        // displayed.
        this.dialog = newDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // An exception from super.onCreate is printed and swallowed, so the flag below is still
        // restored.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False on a fresh start (null bundle); otherwise it is the value written in
        // onSaveInstanceState under the same key.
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
