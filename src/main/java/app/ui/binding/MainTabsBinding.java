/*
 * Binds a TabLayout over a ViewPager2 and tints the tabs with the view model's tab colour. The
 * colour LiveData is watched in slot 0, so a change sets bit 1 and schedules a pass that rereads
 * and reapplies it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.bindingadapters.ViewBindings;
import app.viewmodel.TabsViewModel;

import com.google.android.material.tabs.TabLayout;

import tv.remote.universal.wifiremote.R;

public final class MainTabsBinding extends BaseTabsBinding {

    /**
     * Only the view pager is found by id, at index 2; the root (0) and the tab layout (1) come
     * from binding tags.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.view_pager, 2);
    }

    public MainTabsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEW_IDS));
    }

    private MainTabsBinding(View view, Object[] bindings) {
        super(null, view, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set during the pass are kept for the next
            // one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TabsViewModel tabsViewModel = this.viewModel;
        int tabColor = 0;
        // 7 covers 1 (colour changed), 2 and 4 (full rebind); any of them rereads and reapplies
        // the colour.
        long dirty = j & 7;
        if (dirty != 0) {
            MutableLiveData colorLiveData = null;
            if (tabsViewModel != null) {
                colorLiveData = tabsViewModel.tabColor;
            }
            // Slot 0 is pointed at the current model's tabColor; with no model the old
            // registration is dropped.
            this.updateLiveDataRegistration(0, colorLiveData);
            // A missing model or a null colour gives 0, which is still passed to tint.
            tabColor = ViewDataBinding.safeUnbox(colorLiveData != null ? (Integer)colorLiveData.getValue() : null);
        }
        if (dirty != 0) {
            ViewBindings.tint(this.tabLayout, tabColor);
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
            // 4 falls in mask 7, so the next pass tints the tabs.
            this.dirtyFlags = 4L;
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
        // Only slot 0 exists; fieldId 0 marks a value change and sets bit 1.
        if (localFieldId != 0) {
            return false;
        }

        boolean flagged = false;
        MutableLiveData liveData = (MutableLiveData)obj;
        if (fieldId == 0) {
            flagged = true;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        }
        return flagged;
    }

}
