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

/**
 * Generated data binding for a loading/empty state layout: a progress bar, a title text and an
 * item list, driven by the loaded, loading and empty LiveData of the view model.
 */
public final class LoadingStateBindingImpl extends RecyclerBinding {
    public long dirtyFlags;
    public final ProgressBar progressBar;

    public LoadingStateBindingImpl(View view) {
        // The layout holds four views; index 0 is the root, 1 the list, 2 the title and 3 the
        // progress bar, matching the casts in the private constructor.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    private LoadingStateBindingImpl(View view, Object[] bindings) {
        super(view, (TextView) bindings[2], (RecyclerView) bindings[1], null);
        // All bits set so that nothing counts as bound before invalidateAll resets the flags and
        // the first executeBindings runs.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[3];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        this.titleText.setTag(null);
        this.itemList.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock so that a change arriving during the
            // pass marks a new rebind instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProgressViewModel progressViewModel = this.viewModel;
        boolean titleHidden = false;
        boolean loaded;
        boolean notLoaded;
        boolean progressHidden;
        if ((flags & 31) != 0) {
            // 29 is 1 + 4 + 8 + 16: title and list visibility depend on loaded and loading, on a
            // new view model or on a full rebind.
            long loadedFlags = flags & 29;
            if (loadedFlags != 0) {
                MutableLiveData loadedLiveData;
                if (progressViewModel != null) {
                    loadedLiveData = progressViewModel.loaded;
                } else {
                    loadedLiveData = null;
                }
                updateLiveDataRegistration(0, loadedLiveData);
                // A null LiveData or a null value unboxes to false, so a missing view model reads
                // as not loaded.
                loaded = safeUnbox(loadedLiveData != null ? (Boolean) loadedLiveData.getValue() : null);
                // Bits 32..256 record which branch of the loaded state is taken
                if (loadedFlags != 0) {
                    if (loaded) {
                        flags |= 64;
                    } else {
                        flags |= 32;
                    }
                }
                notLoaded = !loaded;
                if ((flags & 29) != 0) {
                    // 128 or 256 records whether the list must also read the loading value;
                    // loading is read when 192 (64 + 128) is set.
                    flags |= notLoaded ? 256 : 128;
                }
            } else {
                loaded = false;
                notLoaded = false;
            }
            // 26 is 2 + 8 + 16: only the loading value, a new view model or a full rebind affects
            // the progress bar.
            if ((flags & 26) != 0) {
                MutableLiveData errorLiveData;
                if (progressViewModel != null) {
                    errorLiveData = progressViewModel.loading;
                } else {
                    errorLiveData = null;
                }
                updateLiveDataRegistration(1, errorLiveData);
                // The progress bar is hidden exactly when loading is false or null, and shown only
                // while loading is true.
                progressHidden = safeUnbox(!safeUnbox(errorLiveData != null ? (Boolean) errorLiveData.getValue() : null));
            } else {
                progressHidden = false;
            }
        } else {
            loaded = false;
            notLoaded = false;
            progressHidden = false;
        }
        boolean loading;
        boolean notLoading;
        if ((flags & 192) != 0) {
            MutableLiveData loadingLiveData;
            if (progressViewModel != null) {
                loadingLiveData = progressViewModel.empty;
            } else {
                loadingLiveData = null;
            }
            // Registering with slot 2 makes a loading change call P with localFieldId 2, which
            // sets dirty bit 4.
            updateLiveDataRegistration(2, loadingLiveData);
            loading = safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
            if ((flags & 64) != 0) {
                // notLoading is computed only when loaded is true (bit 64), the only case where
                // the title reads it.
                notLoading = !loading;
            } else {
                notLoading = false;
            }
        } else {
            loading = false;
            notLoading = false;
        }
        long visibilityFlags = flags & 29;
        boolean listHidden;
        if (visibilityFlags != 0) {
            if (loaded) {
                // The title is hidden only when loaded is true and empty is false; in any other
                // state it stays visible.
                titleHidden = notLoading;
            }
            // The list is hidden when the data is not loaded, or when it is loaded but
            // empty.
            listHidden = notLoaded ? true : loading;
        } else {
            listHidden = false;
        }
        if ((flags & 26) != 0) {
            ViewBindings.setHidden(this.progressBar, progressHidden);
        }
        if (visibilityFlags != 0) {
            ViewBindings.setHidden(this.titleText, titleHidden);
            ViewBindings.setHidden(this.itemList, listHidden);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full rebind bit, which is part of both the 26 and 29 masks, so every view
            // is refreshed.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 1) {
            return onChangeErrorLiveData(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeLoadingLiveData(fieldId);
    }

    public final boolean onChangeLoadingLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeErrorLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
