package app.ui.binding;

import android.view.View;

/** Binding for fragment_device_list_dialog: like content_main's, it only tags the root and binds nothing. */
public final class FragmentDeviceListDialogBinding extends EmptyBindingImpl {
    public FragmentDeviceListDialogBinding(View root) {
        super(root);
    }
}
