package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import tv.remote.universal.wifiremote.R;

/**
 * Binding of remote_roku_layout, the Roku remote (also the one shown while no TV is connected):
 * headerVisible shows or hides the whole layout, footerVisible puts the touchpad in place of the
 * buttons.
 */
public final class RemoteRokuLayoutBinding extends ControlPanelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_home, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
        sViewsWithIds.put(R.id.btn_power, 4);
        sViewsWithIds.put(R.id.btn_mute, 5);
        sViewsWithIds.put(R.id.btn_rewind, 6);
        sViewsWithIds.put(R.id.btn_play, 7);
        sViewsWithIds.put(R.id.btn_forward, 8);
        sViewsWithIds.put(R.id.btn_input, 9);
        sViewsWithIds.put(R.id.btn_up, 10);
        sViewsWithIds.put(R.id.btn_keyboard, 11);
        sViewsWithIds.put(R.id.btn_search, 12);
        sViewsWithIds.put(R.id.btn_voice, 13);
        sViewsWithIds.put(R.id.btn_channel, 14);
        sViewsWithIds.put(R.id.btn_source, 15);
        sViewsWithIds.put(R.id.btn_down, 16);
        sViewsWithIds.put(R.id.btn_left, 17);
        sViewsWithIds.put(R.id.btn_right, 18);
        sViewsWithIds.put(R.id.btn_replay, 19);
        sViewsWithIds.put(R.id.btn_vol_up, 20);
        sViewsWithIds.put(R.id.btn_vol_down, 21);
        sViewsWithIds.put(R.id.btn_options, 22);
        sViewsWithIds.put(R.id.layout_remote, 23);
        sViewsWithIds.put(R.id.layout_touchpad, 24);
        sViewsWithIds.put(R.id.layout_controls, 25);
        sViewsWithIds.put(R.id.segmented_type, 26);
        sViewsWithIds.put(R.id.view_swipe, 27);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public RemoteRokuLayoutBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 28, null, sViewsWithIds));
    }

    private RemoteRokuLayoutBinding(View view, Object[] bindings) {
        super(null, view, (ImageButton) bindings[1], (ImageButton) bindings[2], (Button) bindings[3], (ImageButton) bindings[4], (ImageButton) bindings[5], (ImageButton) bindings[6], (ImageButton) bindings[7], (ImageButton) bindings[8], (ImageButton) bindings[9], (Button) bindings[10], (ImageButton) bindings[11], (ImageButton) bindings[12], (ImageButton) bindings[13], (ImageButton) bindings[14], (ImageButton) bindings[15], (Button) bindings[16], (Button) bindings[17], (Button) bindings[18], (ImageButton) bindings[19], (Button) bindings[20], (Button) bindings[21], (ImageButton) bindings[22], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[24], (RelativeLayout) bindings[25], (SegmentedButtonGroup) bindings[26], (View) bindings[27]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFooterVisible(Boolean visible) {
        this.footerVisible = visible;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setHeaderVisible(Boolean visible) {
        this.headerVisible = visible;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirty & 5) != 0) {
            boolean touchpad = ViewDataBinding.safeUnbox(this.footerVisible);
            this.footerLayout.setVisibility(touchpad ? View.VISIBLE : View.GONE);
            this.headerLayout.setVisibility(touchpad ? View.GONE : View.VISIBLE);
        }
        if ((dirty & 6) != 0) {
            this.rootLayout.setVisibility(ViewDataBinding.safeUnbox(this.headerVisible) ? View.VISIBLE : View.GONE);
        }
    }
}
