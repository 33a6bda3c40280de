/*
 * Implements the remote layout binding with two Boolean variables: swipeEnabled chooses whether
 * the top block or the bottom touchpad block is hidden, and backEnabled hides or shows the root
 * layout. Each setter stores its value, sets a dirty bit, notifies listeners and requests a
 * rebind. executeBindings then applies only the parts whose bits are set. No LiveData is observed,
 * so onFieldChange never reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import solmenia.app.tvremote.widget.ButtonTouch;
import solmenia.app.tvremote.widget.ImageButtonTouch;

import app.bindingadapters.ViewBindings;
import tv.remote.universal.wifiremote.R;

public final class RemoteControlBindingImpl extends RemoteControlBinding4 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 swipeEnabled set, 2 backEnabled set, 4 full invalidate.
     */
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        // Views with no binding expression go to slots 3 to 22; slots 0 to 2 hold the root, bottom
        // and top layouts, whose tags the constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.segmented_type, 4);
        sViewsWithIds.put(R.id.layout_controls, 5);
        sViewsWithIds.put(R.id.view_swipe, 6);
        sViewsWithIds.put(R.id.btn_up, 7);
        sViewsWithIds.put(R.id.btn_down, 8);
        sViewsWithIds.put(R.id.btn_left, 9);
        sViewsWithIds.put(R.id.btn_right, 10);
        sViewsWithIds.put(R.id.btn_select, 11);
        sViewsWithIds.put(R.id.layout_buttons, 12);
        sViewsWithIds.put(R.id.btn_back, 13);
        sViewsWithIds.put(R.id.btn_home, 14);
        sViewsWithIds.put(R.id.btn_menu, 15);
        sViewsWithIds.put(R.id.btn_rewind, 16);
        sViewsWithIds.put(R.id.btn_playpause, 17);
        sViewsWithIds.put(R.id.btn_forward, 18);
        sViewsWithIds.put(R.id.layout_apps, 19);
        sViewsWithIds.put(R.id.btn_netflix, 20);
        sViewsWithIds.put(R.id.btn_youtube, 21);
        sViewsWithIds.put(R.id.btn_prime_video, 22);
    }

    public RemoteControlBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 23, null, sViewsWithIds));
    }

    private RemoteControlBindingImpl(View view, Object[] bindings) {
        // Passes views from the slots in the superclass's parameter order, so slot 13 (btn_back)
        // becomes backButton, slot 2 becomes topLayout and slot 1 becomes bottomLayout.
        super((Object) null, view, (ImageButton) bindings[13], (ButtonTouch) bindings[8], (ImageButtonTouch) bindings[18], (ImageButtonTouch) bindings[14], (ButtonTouch) bindings[9], (ImageButton) bindings[15], (ImageButton) bindings[20], (ImageButton) bindings[17], (ImageButton) bindings[22], (ImageButtonTouch) bindings[16], (ButtonTouch) bindings[10], (Button) bindings[11], (ButtonTouch) bindings[7], (ImageButton) bindings[21], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[5], (RelativeLayout) bindings[1], (SegmentedButtonGroup) bindings[4], (View) bindings[6]);
        // Set after super returns, then replaced by 4 in invalidateAll so the first pass binds
        // both variables.
        this.dirtyFlags = -1;
        this.topLayout.setTag((Object) null);
        this.bottomLayout.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 7 and 11 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (7 == variableId) {
            setSwipeEnabled((Boolean) variable);
        } else if (11 == variableId) {
            setBackEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean rootHidden;
        boolean bottomHidden;
        boolean topHidden;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.swipeEnabled;
        Boolean bool2 = this.backEnabled;
        // 5 is bits 1 and 4, and 6 is bits 2 and 4, so a full invalidate refreshes both parts.
        long swipeDirty = dirty & 5;
        if (swipeDirty != 0) {
            // Example: swipeEnabled true gives topHidden true and bottomHidden false; false or
            // null gives topHidden false and bottomHidden true.
            boolean swipe = safeUnbox(bool);
            bottomHidden = safeUnbox(!swipe);
            topHidden = swipe;
        } else {
            topHidden = false;
            bottomHidden = false;
        }
        long backDirty = dirty & 6;
        if (backDirty != 0) {
            // A null or false backEnabled yields true, hiding the root; only true shows it.
            rootHidden = safeUnbox(!safeUnbox(bool2));
        } else {
            rootHidden = false;
        }
        // The false defaults set above are never applied; a view changes only when its part is
        // dirty.
        if (swipeDirty != 0) {
            ViewBindings.setHidden(this.topLayout, topHidden);
            ViewBindings.setHidden(this.bottomLayout, bottomHidden);
        }
        if (backDirty != 0) {
            ViewBindings.setHidden(this.rootLayout, rootHidden);
        }
    }

    @Override
    public final void setSwipeEnabled(Boolean bool) {
        this.swipeEnabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setBackEnabled(Boolean bool) {
        this.backEnabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
