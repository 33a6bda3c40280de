/*
 * Shows either a label or a list depending on whether the view model's loading live data is true.
 * Bit 1 marks that live data, 2 the view model and 4 a full rebind. All three bits are in mask 7,
 * so any dirty bit re-reads loading and resets both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import tv.remote.universal.wifiremote.R;

import app.bindingadapters.ViewBindings;
import app.viewmodel.ProgressViewModel;

public final class FooterBinding extends ContentListBinding {
    // One bit per observed live data field or variable that needs rebinding.
    public long dirtyFlags = -1;

    public FooterBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    // Takes the views looked up once from the root so they can be handed to the super constructor.
    private FooterBinding(View root, Object[] bindings) {
        // Slot 2 is the label and slot 1 the list, passed in the order ContentListBinding's
        // constructor expects; slot 0 only has its tag cleared.
        super(root, (TextView) bindings[2], (RecyclerView) bindings[1], null);
        ConstraintLayout button = (ConstraintLayout) bindings[0];
        button.setTag(null);
        this.label.setTag(null);
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 falls in mask 7, so the first pass reads loading and sets both views.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object objectObservable, int field) {
        // Only slot 0 with field id 0 sets bit 1 and returns true, so that a rebind is scheduled.
        if (index != 0) {
            return false;
        }
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        boolean viewModelLoadingGetValue;
        boolean notViewModelLoadingGetValue = false;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProgressViewModel viewModel = this.viewModel;
        if ((flags & 7) != 0) {
            MutableLiveData<Boolean> loading = viewModel != null ? viewModel.loading : null;
            updateLiveDataRegistration(0, loading);
            // A missing view model or value unboxes to false.
            viewModelLoadingGetValue = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            notViewModelLoadingGetValue = ViewDataBinding.safeUnbox(!viewModelLoadingGetValue);
        } else {
            viewModelLoadingGetValue = false;
        }
        if ((flags & 7) != 0) {
            // The two views get opposite flags: the label receives the negation of loading and the
            // list receives loading. Example: loading true gives the label false and the list
            // true, while a null view model gives the label true and the list false.
            ViewBindings.setHidden(this.label, notViewModelLoadingGetValue);
            ViewBindings.setHidden(this.list, viewModelLoadingGetValue);
        }
    }
}
