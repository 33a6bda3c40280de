/*
 * Binds the player controls to a MediaListViewModel. playIcon sets the play button's image;
 * controlsVisible shows or hides two text views, a progress bar and the seek bar; progress drives
 * the seek bar and a duration text. onFieldChange turns LiveData notifications into bits in
 * mDirtyFlags: 1 for controlsVisible, 2 for progress, 4 for playIcon. invalidateAll sets the
 * full-refresh bit 16, and executeBindings clears the bits under the lock and updates only the
 * views those bits cover. Bit 8 appears in every mask, so it refreshes all three values at once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.bindingadapters.ViewBindings;
import app.viewmodel.MediaListViewModel;
import tv.remote.universal.wifiremote.BR;
import tv.remote.universal.wifiremote.R;

public final class PlayerControlsBindingImpl extends PlayerControlsBinding {
    public long mDirtyFlags;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final ProgressBar mboundView5;
    /**
     * Maps the ids of views without binding expressions to their slots in the array that
     * mapBindings fills. Slots 0 to 5 hold the root and the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.top_shadow, 7);
        sViewsWithIds.put(R.id.layout_buttons, 8);
        sViewsWithIds.put(R.id.button_next, 9);
        sViewsWithIds.put(R.id.button_previous, 10);
        sViewsWithIds.put(R.id.layout_ads, 11);
    }

    public PlayerControlsBindingImpl(View root) {
        // Twelve slots: the six views in sViewsWithIds, plus the root, two text views, the seek
        // bar, the play button and a progress bar at 0 to 5.
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private PlayerControlsBindingImpl(View view, Object[] objArr) {
        // The arguments follow the base constructor's order: next, play, previous, ads, seek bar,
        // shadow, pager.
        super(null, view, (ImageButton) objArr[9], (ImageButton) objArr[4], (ImageButton) objArr[10], (LinearLayout) objArr[11], (SeekBar) objArr[3], (ImageView) objArr[7], (ViewPager2) objArr[6]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[8];
        this.playButton.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        this.mboundView1 = (TextView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ProgressBar) objArr[5];
        this.mboundView5.setTag(null);
        this.seekBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId != BR._all) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId == 1) {
            return onIndexOneChanged(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onIndexTwoChanged(fieldId);
    }

    public final boolean onIndexOneChanged(int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onIndexTwoChanged(int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 lies in masks 25, 26, 28 and 31, so a full refresh rebinds every view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MediaListViewModel viewModel = this.mViewModel;
        int iconRes = 0;
        boolean isHidden;
        long positionData;
        // 25 covers controlsVisible, 26 covers progress and 28 covers playIcon; each also includes
        // bits 8 and 16.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                MutableLiveData hidden = viewModel != null ? viewModel.controlsVisible : null;
                updateLiveDataRegistration(0, hidden);
                // A null or unset visibility unboxes to false, so isHidden becomes true and the
                // controls are hidden.
                boolean shown = ViewDataBinding.safeUnbox(hidden != null ? (Boolean) hidden.getValue() : null);
                isHidden = !shown;
            } else {
                isHidden = false;
            }
            if ((26 & dirtyFlags) != 0) {
                MutableLiveData positionLiveData = viewModel != null ? viewModel.progress : null;
                updateLiveDataRegistration(1, positionLiveData);
                Long position = positionLiveData != null ? (Long) positionLiveData.getValue() : null;
                // A null position becomes 0, which resets the time text and the seek bar.
                positionData = position != null ? position : 0L;
            } else {
                positionData = 0;
            }
            if ((28 & dirtyFlags) != 0) {
                MutableLiveData iconData = viewModel != null ? viewModel.playIcon : null;
                updateLiveDataRegistration(2, iconData);
                // A null icon unboxes to 0, which is passed on as the resource id.
                iconRes = ViewDataBinding.safeUnbox(iconData != null ? (Integer) iconData.getValue() : null);
            }
        } else {
            positionData = 0;
            isHidden = false;
        }
        // Example: a progress update to 1500 leaves flags at 2. Only mask 26 matches, so only the
        // time text and seek bar change, and the icon and visibility stay as they were.
        if ((28 & dirtyFlags) != 0) {
            ViewBindings.setImageResource(this.playButton, iconRes);
        }
        if ((25 & dirtyFlags) != 0) {
            ViewBindings.setHidden(this.mboundView1, isHidden);
            ViewBindings.setHidden(this.mboundView2, isHidden);
            ViewBindings.setHidden(this.mboundView5, isHidden);
            ViewBindings.setHidden(this.seekBar, isHidden);
        }
        if ((dirtyFlags & 26) != 0) {
            ViewBindings.setDurationText(this.mboundView1, positionData);
            // The narrowing cast keeps only the low 32 bits of the long position.
            this.seekBar.setProgress((int) positionData);
        }
    }
}
