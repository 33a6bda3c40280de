/*
 * Binds a layout holding only a progress bar, with no data: it locates the views, marks itself for
 * a first pass, and each pass just clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import tv.remote.universal.wifiremote.R;

public final class ProgressBinding extends BaseProgressBinding {

    /**
     * The progress bar is found by id at index 1; the root at index 0 comes from its binding tag.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.progress_bar, 1);
    }

    public ProgressBinding(View view) {
        // 2 slots: the root and the progress bar.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, VIEW_IDS));
    }

    private ProgressBinding(View view, Object[] bindings) {
        super(null, view);
        ProgressBar progressBar = (ProgressBar) bindings[1];
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No field is observed, so data never requests a rebind.
        return false;
    }

}
