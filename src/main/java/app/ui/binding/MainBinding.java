/*
 * Binds a layout with an app bar, toolbar, bottom navigation and ads area without any data: it
 * only locates the views for BaseMainBinding and keeps the dirty-flag bookkeeping the framework
 * expects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import tv.remote.universal.wifiremote.R;

public final class MainBinding extends BaseMainBinding {

    /**
     * Maps view ids to binding-array indexes so mapBindings finds these views by id; the root
     * stays index 0.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.app_bar_layout, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.nav_view, 3);
        sparseIntArray.put(R.id.layout_ads_container, 4);
        sparseIntArray.put(R.id.layout_ads, 5);
    }

    public MainBinding(View view) {
        // 6 is the root plus the five mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS));
    }

    private MainBinding(View view, Object[] bindings) {
        // adsContainer gets index 5, the layout_ads view, not index 4, the layout_ads_container.
        super(null, view, (ConstraintLayout) bindings[0], (LinearLayout) bindings[5], (BottomNavigationView) bindings[3], (Toolbar) bindings[2]);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        RelativeLayout adsContainerLayout = (RelativeLayout) bindings[4];
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next pass.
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
        // No field is observed, so no data change can request a rebind.
        return false;
    }

}
