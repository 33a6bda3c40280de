/*
 * Drives a list screen's loading state from a ProgressViewModel's loaded, loading and empty
 * LiveData, passing hide flags for a progress bar, a title text and the item list to
 * ViewBindings.setHidden. onFieldChange turns a LiveData change into a bit in pendingFlags (1
 * loaded, 2 loading, 4 empty, 16 full rebind, with 8 grouped with every read by the masks), and
 * executeBindings consumes the bits. executeBindings also adds bits 32 to 256 to its local copy to
 * record which branch of loaded it took, and it reads empty only when loaded is true.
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

public final class ProgressListBinding3 extends TitledListBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 16.
     */
    public long pendingFlags = -1L;

    public final ProgressBar progressBar;

    public ProgressListBinding3(View view) {
        // No id map is passed: all four views (root, list, title and progress bar) are found by
        // their tags, in slots 0 to 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ProgressListBinding3(View view, Object[] objs) {
        super(view, (TextView) objs[2], (RecyclerView) objs[1], null);
        ((ConstraintLayout) objs[0]).setTag(null);
        this.progressBar = (ProgressBar) objs[3];
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.itemList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        boolean wasChanged = false;
        // The index is the slot given to updateLiveDataRegistration: 0 is loaded, 1 is loading and
        // 2 is empty.
        switch (index) {
            case 0:
                MutableLiveData loadedData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1L;
                    }
                    return true;
                }
                break;

            case 1:
                MutableLiveData loadingData = (MutableLiveData) object;
                return onChangeModelLoading(fieldId);

            case 2:
                MutableLiveData emptyData = (MutableLiveData) object;
                return onChangeModelEmpty(fieldId);
        }

        return wasChanged;
    }

    public final boolean onChangeModelEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        ProgressViewModel model = this.viewModel;
        boolean titleHidden = false;
        boolean isLoaded = false;
        boolean notLoaded = false;
        boolean progressHidden = false;
        boolean isEmpty = false;
        boolean hasItems = false;
        boolean listHidden = false;

        // 31 covers bits 1 to 16, while 29 leaves out the loading bit, so a change to loading
        // alone touches only the progress bar.
        if ((31L & flags) != 0L) {
            if ((29L & flags) != 0L) {
                MutableLiveData loadedState = model != null ? model.loaded : null;
                updateLiveDataRegistration(0, loadedState);
                // Unboxing with safeUnbox turns a missing model or an unset value into false.
                isLoaded = ViewDataBinding.safeUnbox(loadedState != null ? (Boolean) loadedState.getValue() : null);

                if ((29L & flags) != 0L) {
                    // 64 and 128 both mean loaded, and 32 and 256 mean not loaded; only the 192
                    // test below reads them.
                    if (isLoaded) {
                        flags |= 64L;
                    } else {
                        flags |= 32L;
                    }
                }

                notLoaded = !isLoaded;

                if ((29L & flags) != 0L) {
                    if (notLoaded) {
                        flags |= 256L;
                    } else {
                        flags |= 128L;
                    }
                }
            }

            if ((26L & flags) != 0L) {
                MutableLiveData loadingState = model != null ? model.loading : null;
                updateLiveDataRegistration(1, loadingState);
                // A null or false loading value hides the progress bar, so it shows only while
                // loading is true.
                progressHidden = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null));
            }
        }

        // 192 is 64 and 128, which are set only when loaded is true, so empty is read and slot 2
        // re-registered only then; otherwise isEmpty stays false.
        if ((192L & flags) != 0L) {
            MutableLiveData emptyState = model != null ? model.empty : null;
            updateLiveDataRegistration(2, emptyState);
            isEmpty = ViewDataBinding.safeUnbox(emptyState != null ? (Boolean) emptyState.getValue() : null);

            if ((64L & flags) != 0L) {
                hasItems = !isEmpty;
            }
        }

        // Example: loaded with items gives isEmpty false and hasItems true, so the title is hidden
        // and the list shown; loaded but empty shows the title and hides the list; not loaded
        // leaves titleHidden false and sets listHidden to true.
        if ((29L & flags) != 0L) {
            if (isLoaded) {
                titleHidden = hasItems;
            }
            listHidden = notLoaded ? true : isEmpty;
        }

        if ((26L & flags) != 0L) {
            ViewBindings.setHidden(this.progressBar, progressHidden);
        }

        if ((29L & flags) != 0L) {
            ViewBindings.setHidden(this.titleText, titleHidden);
            ViewBindings.setHidden(this.itemList, listHidden);
        }
    }
}
