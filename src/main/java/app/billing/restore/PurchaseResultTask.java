/*
 * Runnable posted to the main looper that either launches a billing reconnect coroutine or shows a
 * short toast about a restore result. The choice comes from the action code fixed at construction;
 * ProcessPurchasesCoroutine posts codes 1 and 2.
 */
package app.billing.restore;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import solmenia.app.tvremote.billing.BillingClientLifecycle;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import tv.remote.universal.wifiremote.R;

public final class PurchaseResultTask implements Runnable {
    public final BillingClientLifecycle lifecycle;
    /**
     * Fixed at construction, so a given task always performs the same action.
     */
    public final int action;

    public PurchaseResultTask(BillingClientLifecycle billingClientLifecycle, int i) {
        this.action = i;
        this.lifecycle = billingClientLifecycle;
    }

    // 0 retries the billing connection, 1 reports that nothing was found, anything else reports a finished restore
    @Override
    public final void run() {
        int i = this.action;
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        switch (i) {
            case 0:
                BillingClientLifecycle.Companion handler = BillingClientLifecycle.Companion;
                Intrinsics.checkNotNullParameter(billingClientLifecycle, "this$0");
                try {
                    // Starts RetryReconnectCoroutine in a new scope with a SupervisorJob on the
                    // main dispatcher; the launch returns at once and its Job is discarded.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryReconnectCoroutine(billingClientLifecycle, null));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Duration 0 is Toast.LENGTH_SHORT; the text comes from the application context.
                Toast.makeText(billingClientLifecycle.application.getApplicationContext(), billingClientLifecycle.application.getApplicationContext().getString(R.string.no_purchases_found), 0).show();
                return;
            default:
                Toast.makeText(billingClientLifecycle.application.getApplicationContext(), billingClientLifecycle.application.getApplicationContext().getString(R.string.all_purchases_restored), 0).show();
                return;
        }
    }
}
