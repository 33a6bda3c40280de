/*
 * Shows or hides a progress bar, a title text and a RecyclerView from three Boolean LiveData
 * fields of a ProgressViewModel: loaded, loading and empty. A change to one of those fields
 * reaches onFieldChange, which only sets a dirty bit. executeBindings later takes the bits,
 * re-reads only the LiveData they point to and updates visibility. The empty field is read only in
 * a pass where loaded is true.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgressListBinding2 extends RecyclerItemBinding {

    // Finds the four views of the layout: bindings[0] is the ConstraintLayout root, [1] the
    // RecyclerView, [2] the title TextView and [3] the ProgressBar, in the order the constructor's
    // casts expect.
    private static final Object[] mapBindings(View view) {
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, null);
        return bindings;
    }

    // Dirty bits: 0x1 loaded changed, 0x2 loading changed, 0x4 empty changed and 0x10 everything.
    // During a pass executeBindings adds 0x20 or 0x40 for loaded false or true, and 0x80 or 0x100
    // for notLoaded false or true. Read and written under the lock on this.
    public long dirtyFlags;

    public final ProgressBar progressBar;

    public ProgressListBinding2(View view) {
        this(view, mapBindings(view));
    }

    private ProgressListBinding2(View view, Object[] bindings) {
        super(view, (TextView) bindings[2],
                (RecyclerView) bindings[1], null);
        this.dirtyFlags = (long) 0xFFFFFFFFFFFFFFFFL;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        // Clears the tags that mapBindings used to find each view; the root then gets this binding
        // stored under R.id.dataBinding before the first pass is scheduled.
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.listView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so a change that lands while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (long) 0;
        }
        ProgressViewModel progressViewModel = this.viewModel;
        boolean titleHidden = false;
        boolean loaded;
        boolean notLoaded;
        boolean progressHidden;
        if ((dirtyFlags & 0x1FL) != 0) {
            long loadedDirtyFlags = dirtyFlags & 0x1DL;
            if (loadedDirtyFlags != 0) {
                androidx.lifecycle.MutableLiveData loadedLiveData;
                if (progressViewModel != null) {
                    loadedLiveData = progressViewModel.loaded;
                } else {
                    loadedLiveData = null;
                }
                // Registers this binding as the observer of the loaded LiveData in slot 0, so a
                // later change calls onFieldChange with localFieldId 0. A null view model drops
                // the registration.
                updateLiveDataRegistration(0, loadedLiveData);
                // safeUnbox turns null into false, so a missing view model or an unset LiveData
                // counts as not loaded.
                loaded = androidx.databinding.ViewDataBinding.safeUnbox(loadedLiveData != null ? (Boolean) loadedLiveData.getValue() : null);
                if (loadedDirtyFlags != 0) {
                    if (loaded) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                notLoaded = !loaded;
                if ((dirtyFlags & 0x1DL) != 0) {
                    dirtyFlags |= notLoaded ? 0x100L : 0x80L;
                }
            } else {
                loaded = false;
                notLoaded = false;
            }
            if ((dirtyFlags & 0x1AL) != 0) {
                androidx.lifecycle.MutableLiveData loadingLiveData;
                if (progressViewModel != null) {
                    loadingLiveData = progressViewModel.loading;
                } else {
                    loadingLiveData = null;
                }
                updateLiveDataRegistration(1, loadingLiveData);
                progressHidden = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(
                        loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null));
            } else {
                progressHidden = false;
            }
        } else {
            loaded = false;
            notLoaded = false;
            progressHidden = false;
        }
        boolean empty;
        boolean notEmpty;
        // 0xC0 holds 0x40 and 0x80, and both are set only when loaded is true, so the empty
        // LiveData is read and registered only in such a pass.
        if ((dirtyFlags & 0xC0L) != 0) {
            androidx.lifecycle.MutableLiveData emptyLiveData;
            if (progressViewModel != null) {
                emptyLiveData = progressViewModel.empty;
            } else {
                emptyLiveData = null;
            }
            updateLiveDataRegistration(2, emptyLiveData);
            empty = androidx.databinding.ViewDataBinding.safeUnbox(emptyLiveData != null ? (Boolean) emptyLiveData.getValue() : null);
            if ((dirtyFlags & 0x40L) != 0) {
                notEmpty = !empty;
            } else {
                notEmpty = false;
            }
        } else {
            empty = false;
            notEmpty = false;
        }
        long visibilityDirtyFlags = dirtyFlags & 0x1DL;
        boolean listHidden;
        // Example: loaded true and empty false give notEmpty true, which hides the title and shows
        // the list. Loaded true and empty true show the title and hide the list. Loaded false
        // leaves titleHidden false and hides the list.
        if (visibilityDirtyFlags != 0) {
            if (loaded) {
                titleHidden = notEmpty;
            }
            listHidden = notLoaded ? true : empty;
        } else {
            listHidden = false;
        }
        // Each view is touched only when a bit it depends on is set; a loading change alone (0x2)
        // misses 0x1D and leaves the title and list as they are.
        if ((dirtyFlags & 0x1AL) != 0) {
            ViewBindings.setHidden(this.progressBar, progressHidden);
        }
        if (visibilityDirtyFlags != 0) {
            ViewBindings.setHidden(this.titleView, titleHidden);
            ViewBindings.setHidden(this.listView, listHidden);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in both 0x1D and 0x1A, so the next pass re-reads loaded and loading, and
            // also empty if loaded is true, and sets all three views. requestRebind schedules that
            // pass.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int observerBitIndex) {
        boolean isProgressValue = false;
        // localFieldId is the registration slot: 0 loaded, 1 loading (onChangeProgress, bit 0x2)
        // and 2 empty (onChangeItems, bit 0x4). Each marks its bit only for observerBitIndex 0 and
        // returns whether it did; any other slot returns false.
        switch (localFieldId) {
            case 0: {
                if (observerBitIndex == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1;
                        isProgressValue = true;
                    }
                }
                return isProgressValue;
            }

            case 1: {
                isProgressValue = onChangeProgress(observerBitIndex);
                return isProgressValue;
            }

            case 2: {
                isProgressValue = onChangeItems(observerBitIndex);
                return isProgressValue;
            }
        }
        return isProgressValue;
    }

    public final boolean onChangeItems(int observerBitIndex) {
        if (observerBitIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeProgress(int observerBitIndex) {
        if (observerBitIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
}
