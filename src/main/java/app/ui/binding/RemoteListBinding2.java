/*
 * Shows or hides a title, a subtitle and two panels of a swipe-to-refresh list from three
 * AppListViewModel booleans: isEmpty, showFavoritesHeader and showHeader. LiveData changes set
 * dirty bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x10. While deciding, executeBindings ORs
 * extra branch bits (0x20 and above) into its local copy of the flags, so later steps know which
 * values they still have to read. The recycler, refresh layout and two connect buttons are located
 * through idIndexMap and handed to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.ViewBindings;
import app.viewmodel.AppListViewModel;
import tv.remote.universal.wifiremote.R;

public final class RemoteListBinding2 extends SwipeListBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray idIndexMap;
    static {
        idIndexMap = new SparseIntArray();
        // Indexes 5 to 8 follow the root at 0 and the four tagged views at 1 to 4, which gives the
        // 9 slots passed to mapBindings.
        idIndexMap.put(R.id.swipe_refresh, 5);
        idIndexMap.put(R.id.recycler_view, 6);
        idIndexMap.put(R.id.btn_connect_top, 7);
        idIndexMap.put(R.id.btn_connect_bottom, 8);
    }

    public long dirtyFlags = -1L;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.LinearLayout firstPanel;
    public final android.widget.LinearLayout secondPanel;

    public RemoteListBinding2(View rootView) {
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 9, null, idIndexMap));
    }

    private RemoteListBinding2(View rootView, Object[] bindings) {
        // The superclass receives the bottom button (index 8) before the top one (index 7), then
        // the recycler and the refresh layout.
        super(
                null, rootView,
                (Button) bindings[8], (Button) bindings[7],
                (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[2];
        subtitleText.setTag(null);
        firstPanel = (LinearLayout) bindings[3];
        firstPanel.setTag(null);
        secondPanel = (LinearLayout) bindings[4];
        secondPanel.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final AppListViewModel viewModel = this.viewModel;
        // Defaults to true, so the first panel's flag stays true unless the favourites header is
        // off, in which case it follows showHeader.
        boolean fIsEmptyThisIsWifiVar0Boolean = true;
        long isEmptyFlags = flags & 0x1fL;
        boolean fIsEmptyBoolean;
        androidx.lifecycle.MutableLiveData showFavoritesHeaderObj;
        Boolean showFavoritesHeaderResult;
        boolean fShowFavoritesHeaderBoolean;
        boolean fisFavoritesHeader1Boolean;
        readValues: {
            if (isEmptyFlags != 0L) {
                final androidx.lifecycle.MutableLiveData isEmptyObj = (viewModel != null) ? viewModel.isEmpty : null;
                updateLiveDataRegistration(0, isEmptyObj);
                final Boolean isEmptyResult = (isEmptyObj != null) ? (Boolean) isEmptyObj.getValue() : null;
                // This value is inverted: fIsEmptyBoolean is true when the list is not empty. A
                // null isEmpty also counts as not empty, because safeUnbox gives false.
                fIsEmptyBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(isEmptyResult);
                if (isEmptyFlags != 0L) {
                    if (fIsEmptyBoolean) {
                        // Branch bits: 0x40|0x400 record a non-empty list and 0x20|0x200 an empty
                        // one; 0x20 and 0x200 later decide whether the favourites flag must still
                        // be read.
                        flags = flags | 0x40L | 0x400L;
                    } else {
                        flags = flags | 0x20L | 0x200L;
                    }
                }
                // 0x1e leaves out the isEmpty bit, so when only isEmpty changed, the favourites
                // flag is skipped here and the panels are not rebound.
                long headerFlags = flags & 0x1eL;
                if (headerFlags != 0L) {
                    showFavoritesHeaderObj = (viewModel != null) ? viewModel.showFavoritesHeader : null;
                    updateLiveDataRegistration(1, showFavoritesHeaderObj);
                    showFavoritesHeaderResult = (showFavoritesHeaderObj != null) ? (Boolean) showFavoritesHeaderObj.getValue() : null;
                    fShowFavoritesHeaderBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showFavoritesHeaderResult);
                    if (headerFlags != 0L) {
                        // 0x10000 and 0x8000 record favourites on and off, and 0x4000 and 0x2000
                        // record the inverse; 0x8000 and 0x2000 both fall in the 0xa880 test that
                        // reads showHeader.
                        flags = flags | (fShowFavoritesHeaderBoolean ? 0x10000L : 0x8000L);
                    }
                    fisFavoritesHeader1Boolean = !fShowFavoritesHeaderBoolean;
                    if ((0x1eL & flags) != 0L) {
                        flags = flags | (fisFavoritesHeader1Boolean ? 0x4000L : 0x2000L);
                    }
                    // Leaves the block so the resets below do not wipe the values just read.
                    break readValues;
                }
            } else {
                fIsEmptyBoolean = false;
            }
            // Reached when isEmpty was not read or only its bit was dirty; the favourites values
            // then fall back to null and false.
            showFavoritesHeaderObj = null;
            showFavoritesHeaderResult = null;
            fisFavoritesHeader1Boolean = false;
            fShowFavoritesHeaderBoolean = false;
        }
        // For an empty list (0x200 set), the title and subtitle depend on the favourites flag, so
        // it is read here even when its own bit was clean. For example, isEmpty turning true with
        // only 0x1 dirty still registers id 1 and reads the value.
        if ((0x220L & flags) != 0L) {
            if (viewModel != null) {
                showFavoritesHeaderObj = viewModel.showFavoritesHeader;
            }
            updateLiveDataRegistration(1, showFavoritesHeaderObj);
            // With a null view model, the earlier result is unboxed instead, and a null there
            // gives false.
            fShowFavoritesHeaderBoolean = androidx.databinding.ViewDataBinding.safeUnbox(
                    (showFavoritesHeaderObj != null) ? (Boolean) showFavoritesHeaderObj.getValue() : showFavoritesHeaderResult);
            if ((0x1eL & flags) != 0L) {
                flags = flags | (fShowFavoritesHeaderBoolean ? 0x10000L : 0x8000L);
            }
            if ((0x200L & flags) != 0L) {
                fisFavoritesHeader1Boolean = !fShowFavoritesHeaderBoolean;
                if ((0x1eL & flags) != 0L) {
                    flags = flags | (fisFavoritesHeader1Boolean ? 0x4000L : 0x2000L);
                }
            }
        }
        long emptyFlags = flags & 0x1fL;
        boolean tempFIsProfileEmptyVar0Boolean;
        boolean tempShowSSIDVar0Boolean;
        if (emptyFlags != 0L) {
            // A non-empty list forces both to true, which hides the title and subtitle without
            // reading showHeader; otherwise the title follows the favourites flag and the subtitle
            // follows its inverse.
            tempFIsProfileEmptyVar0Boolean = fIsEmptyBoolean ? true : fShowFavoritesHeaderBoolean;
            tempShowSSIDVar0Boolean = fIsEmptyBoolean ? true : fisFavoritesHeader1Boolean;
            if (emptyFlags != 0L) {
                flags = flags | (tempFIsProfileEmptyVar0Boolean ? 256L : 128L);
            }
            if ((0x1fL & flags) != 0L) {
                flags = flags | (tempShowSSIDVar0Boolean ? 4096L : 2048L);
            }
        } else {
            tempShowSSIDVar0Boolean = false;
            tempFIsProfileEmptyVar0Boolean = false;
        }
        boolean fShowHeaderBoolean;
        boolean fIsEmptyFShowSSIDBoolean;
        // 0xa880 gathers the bits that mean showHeader is needed: 0x80 or 0x800 when the title or
        // subtitle is still undecided, and 0x8000 or 0x2000 once the favourites flag was read for
        // the panels.
        if ((0xa880L & flags) != 0L) {
            final androidx.lifecycle.MutableLiveData showHeaderObj = (viewModel != null) ? viewModel.showHeader : null;
            updateLiveDataRegistration(2, showHeaderObj);
            fShowHeaderBoolean = androidx.databinding.ViewDataBinding.safeUnbox((showHeaderObj != null) ? (Boolean) showHeaderObj.getValue() : null);
            if ((0x880L & flags) != 0L) {
                fIsEmptyFShowSSIDBoolean = !fShowHeaderBoolean;
            } else {
                fIsEmptyFShowSSIDBoolean = false;
            }
        } else {
            fShowHeaderBoolean = false;
            fIsEmptyFShowSSIDBoolean = false;
        }
        long textFlags = 0x1fL & flags;
        boolean tempFIsProfileEmptyVar1Boolean;
        if (textFlags != 0L) {
            // Title flag = !isEmpty || showFavoritesHeader || !showHeader, and subtitle flag =
            // !isEmpty || !showFavoritesHeader || !showHeader. For example, with an empty list,
            // favourites off and header on, the title flag is false and the subtitle flag is true.
            tempFIsProfileEmptyVar1Boolean = tempFIsProfileEmptyVar0Boolean ? true : fIsEmptyFShowSSIDBoolean;
            if (tempShowSSIDVar0Boolean) {
                fIsEmptyFShowSSIDBoolean = true;
            }
        } else {
            tempFIsProfileEmptyVar1Boolean = false;
            fIsEmptyFShowSSIDBoolean = false;
        }
        long panelFlags = flags & 0x1eL;
        boolean fIsEmptyThisIsWifiVar12Boolean;
        if (panelFlags != 0L) {
            // Second panel flag = !showFavoritesHeader || showHeader; first panel flag =
            // showFavoritesHeader || showHeader, through the true default set above.
            fIsEmptyThisIsWifiVar12Boolean = fisFavoritesHeader1Boolean ? true : fShowHeaderBoolean;
            if (!fShowFavoritesHeaderBoolean) {
                fIsEmptyThisIsWifiVar0Boolean = fShowHeaderBoolean;
            }
        } else {
            fIsEmptyThisIsWifiVar0Boolean = false;
            fIsEmptyThisIsWifiVar12Boolean = false;
        }

        if (textFlags != 0L) {
            ViewBindings.setHidden(titleText, tempFIsProfileEmptyVar1Boolean);
            ViewBindings.setHidden(subtitleText, fIsEmptyFShowSSIDBoolean);
        }
        if (panelFlags != 0L) {
            ViewBindings.setHidden(firstPanel, fIsEmptyThisIsWifiVar0Boolean);
            ViewBindings.setHidden(secondPanel, fIsEmptyThisIsWifiVar12Boolean);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The highest dirty bit forces every binding to be applied again.
        synchronized (this) {
            // 16 is 0x10, which lies inside both the 0x1f and 0x1e masks, so the texts and the
            // panels are all recomputed.
            dirtyFlags = 16L;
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
        // Ids 0, 1 and 2 are isEmpty, showFavoritesHeader and showHeader, and they set 0x1, 0x2
        // and 0x4; a nonzero fieldId or any other id changes nothing and returns false.
        switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            return onChangeFieldTwo(fieldId);
        case 2 :
            return onChangeFieldThree(fieldId);
        }
        return false;
    }

    public final boolean onChangeFieldThree(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFieldTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
