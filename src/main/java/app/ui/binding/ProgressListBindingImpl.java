/*
 * Binds a ProgressViewModel's loading and failed LiveData to the visibility of two groups: a count
 * text with a progress bar, and a list with a message. Changes raise bits in dirtyFlags.
 * executeBindings snapshots the bits, re-observes the LiveData they name and calls setHidden on
 * the affected views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ViewBindings;
import app.viewmodel.ProgressViewModel;
import tv.remote.universal.wifiremote.R;

public final class ProgressListBindingImpl extends ProgressListBinding {

    /**
     * Bits: 0x1 loading, 0x2 failed, 0x8 full rebind; 0x4 appears alongside them in both masks.
     * The value stays -1 until invalidateAll runs.
     */
    public long dirtyFlags = -1;
    public final TextView countText;

    public ProgressListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private ProgressListBindingImpl(View root, Object[] bindings) {
        // Slot order from the layout is 0 root, 1 list, 2 message, 3 progress bar, 4 count text.
        // The base class receives message, progress and list.
        super(null, root, (TextView) bindings[2], (ProgressBar) bindings[3], (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);

        this.message.setTag(null);
        this.progress.setTag(null);
        this.list.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean hiddenCount = false;
        ProgressViewModel viewModel = this.viewModel;
        boolean hiddenList = false;
        boolean hiddenMessage = false;

        if ((dirtyFlags & 0xfL) != 0) {
            Boolean releaseABoolean1 = null;
            if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData releaseCountValue = null;
                if (viewModel != null) {
                    releaseCountValue = viewModel.loading;
                }

                // Slot 0 observes loading, and onFieldChange case 0 raises 0x1.
                this.updateLiveDataRegistration(0, releaseCountValue);
                // count and progress are hidden unless loading
                hiddenCount = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        releaseCountValue != null ? (Boolean) releaseCountValue.getValue() : null));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData releaseListValue = null;
                if (viewModel != null) {
                    releaseListValue = viewModel.failed;
                }

                this.updateLiveDataRegistration(1, releaseListValue);
                // A missing model or a null value unboxes to false, so the list is not hidden and,
                // through the negation below, the message is hidden.
                hiddenList = ViewDataBinding.safeUnbox(
                        releaseListValue != null ? (Boolean) releaseListValue.getValue() : releaseABoolean1);
                // The message and the list are always opposite: failed set to true gives
                // hiddenList true and hiddenMessage false, so only the message shows.
                hiddenMessage = ViewDataBinding.safeUnbox(!hiddenList);
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // The count text and the progress bar share one flag, so they appear and vanish
            // together. For example, loading null gives safeUnbox(null) = false, which is negated
            // to true, so both are hidden.
            ViewBindings.setHidden(this.countText, hiddenCount);
            ViewBindings.setHidden(this.progress, hiddenCount);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.setHidden(this.message, hiddenMessage);
            ViewBindings.setHidden(this.list, hiddenList);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches both masks, 0xd and 0xe.
            dirtyFlags = 0x8;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loading (0x1) and slot 1 is failed (0x2); only fieldId 0 from a LiveData
        // change marks a bit.
        switch (localFieldId) {
            case 0: {
                MutableLiveData viewModelLoading = (MutableLiveData) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                MutableLiveData viewModelStale = (MutableLiveData) object;
                return onChangeViewModelS(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewModelS(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
