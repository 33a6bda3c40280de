package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import tv.remote.universal.wifiremote.R;

/**
 * Binding of recycler_item_native_ad: a row that holds only the native-ad TemplateView (id
 * native_ad_layout). It binds no expression; AppListAdapter hands the loaded ad to templateView.
 */
public final class RecyclerItemNativeAdBinding extends NativeAdBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The template view is looked up by its id as slot 1; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.native_ad_layout, 1);
    }

    public long dirtyFlags = -1;

    public RecyclerItemNativeAdBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private RecyclerItemNativeAdBinding(View view, Object[] bindings) {
        super(null, view, (TemplateView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions, so the only work is clearing the pending flag.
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
