package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import tv.remote.universal.wifiremote.R;

/**
 * Binding for fragment_device_list_dialog: it only tags the root and binds nothing.
 */
public final class FragmentDeviceListDialogBinding extends EmptyBinding {

    public long dirtyFlags = -1;

    public FragmentDeviceListDialogBinding(View root) {
        // One slot, the root layout at index 0.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private FragmentDeviceListDialogBinding(View root, Object[] bindings) {
        super(null, root);

        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
