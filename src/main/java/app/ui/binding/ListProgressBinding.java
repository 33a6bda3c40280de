/*
 * Binds a loading list: executeBindings reads the view model's loading and failed LiveData and
 * hides the progress bar, the RecyclerView and the title to match. Slot 0 watches loading and slot
 * 1 failed; their callbacks set bits 1 and 2, which limit the next pass to the views that depend
 * on them.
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
import app.viewmodel.MediaViewModel;

import tv.remote.universal.wifiremote.R;

/**
 * Shows progress while loading, then the list, or the title where the search found nothing (failed).
 */
public final class ListProgressBinding extends BaseListBinding {

    /**
     * Starts at -1 and is set to 8 by invalidateAll in the constructor.
     */
    public long dirtyFlags;
    public final ProgressBar progressBar;

    public ListProgressBinding(View view) {
        // 4 tagged views: 0 the root, 1 the RecyclerView, 2 the title and 3 the progress bar.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    private ListProgressBinding(View view, Object[] bindings) {
        // The base constructor takes the view first and the binding component last.
        super(view, (TextView)bindings[2], (RecyclerView)bindings[1], null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.progressBar = (ProgressBar)bindings[3];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copied and cleared under the lock so bits set by a callback mid-pass carry over to
            // the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MediaViewModel mediaViewModel = this.viewModel;
        boolean listHidden = false;
        boolean progressBarHidden;
        boolean titleHidden;

        // Bits: 1 loading, 2 failed, 4 viewModel, 8 full rebind.
        if ((15 & flags) != 0) {
            // 13 is 1, 4 and 8: the loading value changed, or a wider rebind.
            if ((flags & 13) != 0) {
                MutableLiveData loadingLiveData = null;
                if (mediaViewModel != null) {
                    loadingLiveData = mediaViewModel.loading;
                }
                this.updateLiveDataRegistration(0, loadingLiveData);
                // Progress is hidden while loading is false or null.
                progressBarHidden = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean)loadingLiveData.getValue() : null));
            } else {
                progressBarHidden = false;
            }
            // 14 is 2, 4 and 8 for the failed value.
            if ((flags & 14) != 0) {
                MutableLiveData failedLiveData = null;
                if (mediaViewModel != null) {
                    failedLiveData = mediaViewModel.failed;
                }
                this.updateLiveDataRegistration(1, failedLiveData);
                // A null failed value or no model unboxes to false, so the list shows.
                listHidden = ViewDataBinding.safeUnbox(failedLiveData != null ? (Boolean)failedLiveData.getValue() : null);
                // Title and list are opposites: failed true hides the list and shows the title;
                // false or null shows the list and hides the title.
                titleHidden = ViewDataBinding.safeUnbox(!listHidden);
            } else {
                titleHidden = false;
            }
        } else {
            progressBarHidden = false;
            titleHidden = false;
        }
        // Views are touched only when their bits are set, so a loading change leaves the list and
        // title as they are.
        if ((13 & flags) != 0) {
            ViewBindings.setHidden(this.progressBar, progressBarHidden);
        }
        if ((14 & flags) != 0) {
            ViewBindings.setHidden(this.recyclerView, listHidden);
            ViewBindings.setHidden(this.titleView, titleHidden);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is in both masks, so the next pass sets all three views.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true schedules a rebind, false
        // ignores the event.
        switch (localFieldId) {
            case 0:
                boolean state = false;
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    state = true;
                }
                return state;
            case 1:
                MutableLiveData liveData2 = (MutableLiveData)obj;
                return this.onFailedChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 1 handler: sets bit 2 so only the list and title are updated.
     */
    public final boolean onFailedChanged(int id) {
        boolean state = false;
        if (id == 0) {
            state = true;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        }
        return state;
    }
}
