/*
 * Plain mutable holder for purchase-flow inputs: a single sku or sku list, account id, offer and
 * VR flags, a service handle and a launcher.
 */
package billing;

import androidx.activity.result.i_2;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;

public final class BillingFlowParams {
    public String sku;

    public boolean isOfferPersonalized;
    public boolean isVrPurchase;

    public String accountId;
    public ArrayList skus;
    public zzu service;
    public i_2 launcher;
}
