/*
 * Binding for a layout with only a root ConstraintLayout and nothing to bind. It clears the root's
 * binding tag and registers itself on the root view, and its binding pass only clears the pending
 * bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.remote.universal.wifiremote.R;

public class EmptyBindingImpl extends EmptyBinding {

    public long dirtyFlags = -1;

    public EmptyBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private EmptyBindingImpl(View root, Object[] bindings) {
        super(null, root);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to update; clearing the bit only makes hasPendingBindings report false
        // afterwards.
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
            // Bit 0x1 exists only to mark a pass as pending.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
