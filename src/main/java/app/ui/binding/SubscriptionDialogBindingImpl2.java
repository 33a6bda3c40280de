/*
 * Builds the subscription dialog binding from an inflated view. mapBindings collects sixteen
 * views: fifteen are located by resource id through sViewsWithIds, and the root is found by its
 * tag. The constructor hands them to the base in its argument order. With nothing to bind, the
 * binding pass only clears the pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import tv.remote.universal.wifiremote.R;

public final class SubscriptionDialogBindingImpl2 extends SubscriptionDialogBinding2 {

    public long dirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the 16-entry array. Slot 0, the root, is not listed
        // because it carries a binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.layout_close, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.layout_reasons, 4);
        sViewsWithIds.put(R.id.view_padding, 5);
        sViewsWithIds.put(R.id.layout_buttons, 6);
        sViewsWithIds.put(R.id.textview_price, 7);
        sViewsWithIds.put(R.id.layout_switch_trial, 8);
        sViewsWithIds.put(R.id.textview_not_sure_yet, 9);
        sViewsWithIds.put(R.id.textview_enable_trial, 10);
        sViewsWithIds.put(R.id.switch_trial, 11);
        sViewsWithIds.put(R.id.layout_continue, 12);
        sViewsWithIds.put(R.id.cardview_continue, 13);
        sViewsWithIds.put(R.id.btn_continue, 14);
        sViewsWithIds.put(R.id.textview_subscription_info, 15);
    }

    public SubscriptionDialogBindingImpl2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private SubscriptionDialogBindingImpl2(View root, Object[] bindings) {
        // Slots are reordered into the base's parameter order; for example, slot 3 (btn_close)
        // comes first and slot 14 (btn_continue) second.
        super(null, root,
                (ImageButton) bindings[3],
                (Button) bindings[14],
                (LinearLayout) bindings[6],
                (RelativeLayout) bindings[2],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[4],
                (RelativeLayout) bindings[8],
                (Switch) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[15],
                (View) bindings[5]);
        // The continue card and its layout are cast but not kept; a view of a different type would
        // throw ClassCastException here.
        CardView continueCardView = (CardView) bindings[13];
        RelativeLayout continueLayout = (RelativeLayout) bindings[12];

        ((RelativeLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view reads model data, so clearing the bit is the whole pass.
        synchronized (this) {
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
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 only marks a pass as pending for hasPendingBindings.
            dirtyFlags = 0x1;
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

}
