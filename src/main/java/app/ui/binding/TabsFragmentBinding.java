/*
 * Tints a tab strip with the theme colour from a ThemeViewModel2, whose themeColor LiveData is
 * observed in slot 0. A change to that LiveData sets bit 1 of pendingFlags and requests a rebind,
 * and invalidateAll sets bit 4. executeBindings takes and clears the bits; when any of bits 1, 2
 * or 4 is set, it re-reads the colour, re-registers the LiveData and passes the colour to
 * ViewBindings.tint.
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
import app.viewmodel.ThemeViewModel2;

import tv.remote.universal.wifiremote.R;

public final class TabsFragmentBinding extends TabPagerBinding {

    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        // The pager is found by its id into slot 2, while the root and the tab layout fill slots 0
        // and 1 by their tags.
        viewIdsMap.put(R.id.view_pager, 2);
    }

    public TabsFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdsMap));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private TabsFragmentBinding(View view, Object[] objs) {
        super(null, view, (TabLayout) objs[1], (ViewPager2) objs[2]);
        ((LinearLayout) objs[0]).setTag(null);
        this.tabLayout.setTag(null);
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
            // 4 is the full-rebind bit here and one of the three bits in the mask 7 that
            // executeBindings tests.
            this.pendingFlags = 4L;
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
        switch (index) {
            case 0:
                MutableLiveData themeData = (MutableLiveData) object;
                // Field id 0 is a new value for the theme LiveData; returning true has the base
                // class schedule executeBindings.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1L;
                    }
                    return true;
                }
                break;
        }
        return wasChanged;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        ThemeViewModel2 model = this.mViewModel;
        int theme = 0;

        if ((7L & flags) != 0L) {
            MutableLiveData themeState = model != null ? model.themeColor : null;
            updateLiveDataRegistration(0, themeState);
            // With no model or no value yet, safeUnbox gives 0, so the tab layout is tinted with
            // 0.
            theme = ViewDataBinding.safeUnbox(themeState != null ? (Integer) themeState.getValue() : null);
        }

        if ((7L & flags) != 0L) {
            ViewBindings.tint(this.tabLayout, theme);
        }
    }
}
