package logging;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Answer to the acknowledgement of a purchase (kind 11, the only kind used): a failed
 * acknowledgement is logged; a purchase left unacknowledged is refunded by the store.
 */
public final class BillingCallback implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public BillingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() != 0) {
            Log.w("BillingClientLifecycle", "acknowledgeNonConsumablePurchasesAsync response is " + billingResult.getDebugMessage());
        }
    }
}
