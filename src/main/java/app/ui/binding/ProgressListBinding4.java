/*
 * Concrete binding that shows or hides a progress bar, a header and a list from three Boolean
 * LiveData on ProgressViewModel. A change to a registered LiveData reaches onFieldChange, which
 * sets a dirty bit; invalidateAll sets the full-rebind bit. executeBindings snapshots and clears
 * the bits, reads only the LiveData those bits affect, re-registers them as local fields 0, 1 and
 * 2, and applies visibility through ViewBindings.setHidden. The empty LiveData is read only while
 * loaded is true.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ViewBindings;
import app.viewmodel.ProgressViewModel;
import tv.remote.universal.wifiremote.R;

/**
 * Binding for a list with a header and a progress bar, driven by the loaded, loading and empty
 * LiveData fields of ProgressViewModel.
 */
public final class ProgressListBinding4 extends ListItemBinding {
    /**
     * Bits 0x1, 0x2 and 0x4 are the loaded, loading and empty LiveData; 0x8 is the view model; 0x10
     * is the full rebind; 0x20 to 0x100 are branch bits set in H.
     */
    public long mDirtyFlags;
    public final ProgressBar progressBar;

    public ProgressListBinding4(View view) {
        // mapBindings returns a 4-slot array from the inflated root: slot 0 is the root layout, 1
        // the list, 2 the header and 3 the progress bar, the indices the private constructor
        // relies on.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    private ProgressListBinding4(View view, Object[] mapBindings) {
        super(view, (TextView) mapBindings[2], (RecyclerView) mapBindings[1], null);
        // -1 marks every bit dirty until invalidateAll below replaces it with 0x10.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        ProgressBar progressBar2 = (ProgressBar) mapBindings[3];
        this.progressBar = progressBar2;
        progressBar2.setTag(null);
        this.headerText.setTag(null);
        this.itemList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks bit 0x2, which only the progress-bar branch tests; onFieldChange calls it for local
     * field 1, the loading LiveData. Only a field id of 0 counts as a change.
     */
    public final boolean onErrorChanged(int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Marks bit 0x4, which is in the 29 mask and so recomputes header and list; onFieldChange
     * calls it for local field 2, the empty LiveData.
     */
    public final boolean onLoadingChanged(int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long force;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change arriving during
            // this pass sets a bit for the next pass instead of being lost.
            force = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProgressViewModel progressViewModel = this.viewModel;
        boolean within5 = false;
        boolean empty;
        boolean notEmpty;
        boolean within7;
        // 31 covers bits 0x1 to 0x10; 29 leaves out loading (0x2), and 26 leaves out loaded (0x1).
        if ((31L & force) != 0) {
            long emptyMask = force & 29L;
            if (emptyMask != 0) {
                // A null view model gives a null LiveData and safeUnbox turns a null value into
                // false, so the header shows and the list hides.
                androidx.lifecycle.MutableLiveData liveData = progressViewModel != null ? progressViewModel.loaded : null;
                updateLiveDataRegistration(0, liveData);
                empty = androidx.databinding.ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (emptyMask != 0) {
                    // Example: loaded true sets 0x40 and 0x80, which open the 192 branch below;
                    // loaded false sets 0x20 and 0x100 instead, so the empty LiveData is neither
                    // read nor re-registered.
                    force |= empty ? 0x40L : 0x20L;
                }
                notEmpty = !empty;
                if ((force & 29L) != 0) {
                    force |= notEmpty ? 256L : 128L;
                }
            } else {
                empty = false;
                notEmpty = false;
            }
            if ((force & 26L) != 0) {
                androidx.lifecycle.MutableLiveData liveData = progressViewModel != null ? progressViewModel.loading : null;
                updateLiveDataRegistration(1, liveData);
                // The progress bar is hidden whenever loading is false or null.
                within7 = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(
                        liveData != null ? (Boolean) liveData.getValue() : null));
            } else {
                within7 = false;
            }
        } else {
            empty = false;
            notEmpty = false;
            within7 = false;
        }
        boolean loading;
        boolean notLoading;
        if ((force & 192L) != 0) {
            androidx.lifecycle.MutableLiveData liveData = progressViewModel != null ? progressViewModel.empty : null;
            updateLiveDataRegistration(2, liveData);
            loading = androidx.databinding.ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            // Example: loaded true and empty false give notLoading true, so the header is hidden
            // and the list shown.
            notLoading = (force & 64L) != 0 ? !loading : false;
        } else {
            loading = false;
            notLoading = false;
        }
        long l = force & 29L;
        boolean within4;
        if (l != 0) {
            if (empty) {
                within5 = notLoading;
            }
            // The list is hidden when it is not loaded or when empty; the header is hidden only
            // when it is loaded and not empty.
            within4 = notEmpty ? true : loading;
        } else {
            within4 = false;
        }
        // Only bits 0x2, 0x8 and 0x10 refresh the progress bar, so a loading change alone leaves
        // header and list untouched.
        if ((force & 26L) != 0) {
            ViewBindings.setHidden(this.progressBar, within7);
        }
        if (l != 0) {
            ViewBindings.setHidden(this.headerText, within5);
            ViewBindings.setHidden(this.itemList, within4);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in the 31, 29 and 26 masks, so the next pass reads every LiveData it can
            // reach and refreshes all three views; assigning rather than ORing drops the
            // constructor's -1.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        boolean changed = false;
        // Local field 0 is handled inline with bit 0x1 and fields 1 and 2 delegate; any other id
        // returns false, telling the framework nothing changed.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onLoadingChanged(n2);
            }
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            return onErrorChanged(n2);
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
