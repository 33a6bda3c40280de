/*
 * Binds a list screen's visibility to a MediaOwnerViewModel. Its loading LiveData shows or hides a
 * progress bar, and its failed LiveData swaps between the RecyclerView and the title text.
 * onFieldChange records changes as bits in mDirtyFlags: 1 for loading, 2 for failed. invalidateAll
 * sets the full-refresh bit 8, and executeBindings snapshots and clears the bits under the lock
 * before touching only the views those bits cover. Bit 4 appears in every mask, so setting it
 * refreshes all views.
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
import app.viewmodel.MediaOwnerViewModel;
import tv.remote.universal.wifiremote.BR;
import tv.remote.universal.wifiremote.R;

public final class ListHeaderBindingImpl extends ListHeaderBinding {
    public long mDirtyFlags;
    public final ProgressBar mboundView3;

    public ListHeaderBindingImpl(View root) {
        // Four mapped views: index 0 is the root, 1 the list, 2 the title and 3 the progress bar.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private ListHeaderBindingImpl(View view, Object[] objArr) {
        super(view, (TextView) objArr[2], (RecyclerView) objArr[1], null);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.mboundView3 = (ProgressBar) objArr[3];
        this.mboundView3.setTag(null);
        this.listView.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId != BR._all) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        // Slot 1 is the failed LiveData; any other index is not observed here.
        if (localFieldId != 1) {
            return false;
        }
        return onIndexOneChanged(fieldId);
    }

    public final boolean onIndexOneChanged(int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 lies outside both LiveData bits but inside masks 13, 14 and 15, so a full refresh
            // rebinds every view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isHidden;
        boolean isEmpty;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean emptyGet = false;
        MutableLiveData loadingIndicator = null;
        MediaOwnerViewModel viewModel = this.mViewModel;
        // 13 covers loading and 14 covers failed; both include bits 4 and 8.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    loadingIndicator = viewModel.loading;
                }
                updateLiveDataRegistration(0, loadingIndicator);
                // A null or unset value unboxes to false, so the progress bar is hidden.
                boolean visible = ViewDataBinding.safeUnbox(loadingIndicator != null ? (Boolean) loadingIndicator.getValue() : null);
                isHidden = !visible;
            } else {
                isHidden = false;
            }
            if ((14 & dirtyFlags) != 0) {
                MutableLiveData emptyState = viewModel != null ? viewModel.failed : null;
                updateLiveDataRegistration(1, emptyState);
                // emptyGet is kept separately because the list is hidden when it is true, while
                // the title is hidden when it is false. Example: failed = true gives a hidden list
                // and a visible title. An unset failed value gives a visible list and a hidden
                // title.
                emptyGet = ViewDataBinding.safeUnbox(emptyState != null ? (Boolean) emptyState.getValue() : null);
                isEmpty = !emptyGet;
            } else {
                isEmpty = false;
            }
        } else {
            isHidden = false;
            isEmpty = false;
        }
        if ((13 & dirtyFlags) != 0) {
            ViewBindings.setHidden(this.mboundView3, isHidden);
        }
        if ((dirtyFlags & 14) != 0) {
            ViewBindings.setHidden(this.listView, emptyGet);
            ViewBindings.setHidden(this.titleView, isEmpty);
        }
    }
}
