package app.ui.binding;

import android.view.View;

/** Binding for fragment_tutorial_enable_adb_dialog: like content_main's, it only tags the root and binds nothing. */
public final class FragmentTutorialEnableAdbDialogBinding extends EmptyBindingImpl {
    public FragmentTutorialEnableAdbDialogBinding(View root) {
        super(root);
    }
}
