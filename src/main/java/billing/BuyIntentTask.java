/*
 * Defers a buy-intent request to the billing service. When run, call() passes the API version, the
 * client's package name, sku type, sku, a null fifth argument and the extras bundle to
 * service.zzg, and returns its result.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable {
    public final int apiVersion;
    public final BillingClientImpl client;
    public final Bundle extras;
    public final String sku;
    public final String skuType;

    public BuyIntentTask(BillingClientImpl client, int apiVersion, String skuType, String sku, BillingFlowParams params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.skuType = skuType;
        this.sku = sku;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl billingClientImpl = this.client;
        // client.service is read when the task runs, not when it is built. A null service at that
        // moment throws NullPointerException.
        return billingClientImpl.service.zzg(this.apiVersion, billingClientImpl.context.getPackageName(), this.skuType, this.sku, null, this.extras);
    }
}
