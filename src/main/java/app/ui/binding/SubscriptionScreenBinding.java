/*
 * Binds the subscription screen's layout to the views of SubscriptionBaseBinding without observing
 * any data. The static table tells mapBindings which slot each view id fills. The private
 * constructor hands those slots to the base class. executeBindings only clears the pending flag,
 * because nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.remote.universal.wifiremote.R;

public final class SubscriptionScreenBinding extends SubscriptionBaseBinding {
    public static final SparseIntArray directSparseArray;

    /**
     * Only bit 1 is used: invalidateAll sets it and executeBindings clears it.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        directSparseArray = sparseArray;
        // Slot 0 is the root RelativeLayout, found by its tag; ids for slots 1 to 22 are looked up
        // by id, so mapBindings needs 23 slots. Example: R.id.btn_trial fills slot 9, which the
        // constructor passes as trialButton.
        sparseArray.put(R.id.layout_content, 1);
        directSparseArray.put(R.id.layout_close, 2);
        directSparseArray.put(R.id.btn_close, 3);
        directSparseArray.put(R.id.layout_reasons, 4);
        directSparseArray.put(R.id.view_padding, 5);
        directSparseArray.put(R.id.layout_buttons, 6);
        directSparseArray.put(R.id.layout_subscribe, 7);
        directSparseArray.put(R.id.layout_trial, 8);
        directSparseArray.put(R.id.btn_trial, 9);
        directSparseArray.put(R.id.image_radio_trial, 10);
        directSparseArray.put(R.id.textview_price_trial, 11);
        directSparseArray.put(R.id.layout_monthly, 12);
        directSparseArray.put(R.id.btn_monthly, 13);
        directSparseArray.put(R.id.image_radio_monthly, 14);
        directSparseArray.put(R.id.textview_price_monthly, 15);
        directSparseArray.put(R.id.layout_lifetime, 16);
        directSparseArray.put(R.id.btn_lifetime, 17);
        directSparseArray.put(R.id.image_radio_lifetime, 18);
        directSparseArray.put(R.id.textview_price_lifetime, 19);
        directSparseArray.put(R.id.layout_continue, 20);
        directSparseArray.put(R.id.btn_continue, 21);
        directSparseArray.put(R.id.textview_subscription_info, 22);
    }

    public SubscriptionScreenBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 23, null, directSparseArray));
    }

    // Takes the views looked up once from the root so they can be handed to the super constructor.
    private SubscriptionScreenBinding(View root, Object[] bindings) {
        // Each argument's slot must match the table above. For example, slot 3 is btn_close for
        // closeButton and slot 21 is btn_continue for continueButton. A wrong index casts a
        // different view or fails the cast.
        super(null, root, (ImageButton) bindings[3], (Button) bindings[21], (Button) bindings[17], (Button) bindings[13], (Button) bindings[9], (ImageView) bindings[18], (ImageView) bindings[14], (ImageView) bindings[10], (LinearLayout) bindings[6], (RelativeLayout) bindings[2], (LinearLayout) bindings[1], (RelativeLayout) bindings[16], (RelativeLayout) bindings[12], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (RelativeLayout) bindings[8], (TextView) bindings[19], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[22], (View) bindings[5]);
        // layout_continue is assigned here because the base constructor does not take it.
        this.continueLayout = (View) bindings[20];
        RelativeLayout framelayout = (RelativeLayout) bindings[0];
        framelayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll keeps hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Returns true for every id while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object objectObservable, int field) {
        // No slot is observed, so no change ever schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view depends on data.
            this.dirtyFlags = 0;
        }
    }
}
