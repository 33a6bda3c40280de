/*
 * Tints a TabLayout from the primaryTint LiveData of a TintViewModel. A tint change raises bit 0x1
 * and requests a rebind. executeBindings then re-reads and re-observes the LiveData and passes its
 * value to ViewBindings.tint.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.bindingadapters.ViewBindings;
import app.viewmodel.TintViewModel;
import tv.remote.universal.wifiremote.R;

public final class ViewPagerTabsBindingImpl extends ViewPagerTabsBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pager is found by id, into slot 2; the root and the tab layout are found by
        // their binding tags.
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public ViewPagerTabsBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ViewPagerTabsBindingImpl(View root, Object[] bindings) {
        super(null, root, (TabLayout) bindings[1], (ViewPager2) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);

        this.tabLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TintViewModel viewModel = this.viewModel;
        int intViewModelTint = 0;
        MutableLiveData releaseTint = null;

        // 0x7 covers 0x1 (tint), 0x2 and the full-rebind bit 0x4, and it guards both the read and
        // the tint call, so any pending bit retints the tabs.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                releaseTint = viewModel.primaryTint;
            }

            this.updateLiveDataRegistration(0, releaseTint);
            // A missing model or a null value passes 0 to tint.
            intViewModelTint = ViewDataBinding.safeUnbox(releaseTint != null ? (Integer) releaseTint.getValue() : null);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.tint(this.tabLayout, intViewModelTint);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies the 0x7 mask.
            dirtyFlags = 0x4;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, primaryTint, exists. A LiveData change arrives with fieldId 0 and sets 0x1,
        // so the base schedules a rebind.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData viewModelPrimaryTint = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
