/*
 * Concrete binding for the subscription dialog. It locates the thirteen views by id through
 * mapBindings and sViewsWithIds and otherwise has nothing to bind, so its dirty flag only tracks
 * whether a refresh was requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.remote.universal.wifiremote.R;

public final class SubscriptionDialogBindingImpl extends SubscriptionDialogBinding {
    public long mDirtyFlags;
    /**
     * Id-to-slot table for mapBindings. Slot 0 is the root layout, which is not in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_close, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.layout_reasons, 3);
        sViewsWithIds.put(R.id.view_padding, 4);
        sViewsWithIds.put(R.id.layout_buttons, 5);
        sViewsWithIds.put(R.id.layout_subscribe, 6);
        sViewsWithIds.put(R.id.textview_price_trial, 7);
        sViewsWithIds.put(R.id.btn_trial, 8);
        sViewsWithIds.put(R.id.btn_monthly, 9);
        sViewsWithIds.put(R.id.textview_price_monthly, 10);
        sViewsWithIds.put(R.id.btn_onetime, 11);
        sViewsWithIds.put(R.id.textview_price_onetime, 12);
    }

    public SubscriptionDialogBindingImpl(View root) {
        // Thirteen slots: the twelve ids above plus the root.
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private SubscriptionDialogBindingImpl(View view, Object[] objArr) {
        super(null, view, (ImageButton) objArr[2], (Button) objArr[9], (Button) objArr[11], (Button) objArr[8], (LinearLayout) objArr[5], (RelativeLayout) objArr[1], (LinearLayout) objArr[0], (LinearLayout) objArr[3], (LinearLayout) objArr[6], (TextView) objArr[10], (TextView) objArr[12], (TextView) objArr[7], (View) objArr[4]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it stays set until executeBindings runs.
            this.mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag, which makes hasPendingBindings return false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
