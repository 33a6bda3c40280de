/*
 * A Callable whose work is picked by taskType, which also fixes what target must be. Type 0 runs
 * billing setup for a ConnectionHolder: it probes the service's supported API levels, records them
 * on the client, sets the connection state, logs the outcome and delivers OK or FAILURE. Type 1
 * trims and, when needed, rebuilds a DiskCache. Type 2 returns target unchanged. Any other type
 * replays a ReplayableCall. As a Mapper, apply ignores its input and returns target.
 */
package billing;

import android.os.Bundle;
import android.text.TextUtils;

import app.core.BillingLogger;
import app.core.FloatUtils;

import cache.DiskCache;
import calls.ReplayableCall;
import mapping.Mapper;

import com.google.android.gms.internal.play_billing.zzb;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class BillingTask implements Callable, Mapper {
    /**
     * Must match target's runtime type for the chosen branch; a mismatched pair fails with
     * ClassCastException when the target is cast.
     */
    public final int taskType;
    public final Object target;

    public BillingTask(Object object, int taskType) {
        this.taskType = taskType;
        this.target = object;
    }

    /**
     * Holds the cache's own monitor, so no other code locking on the cache runs between the trim
     * and the rebuild check.
     */
    private void resetConnection() throws IOException {
        synchronized (((DiskCache) this.target)) {
            Object object = this.target;
            // With no writer nothing is trimmed or rebuilt.
            if (((DiskCache) object).writer != null) {
                ((DiskCache) object).trimToSize();
                if (((DiskCache) this.target).needsRebuild()) {
                    ((DiskCache) this.target).rebuild();
                    ((DiskCache) this.target).operationCount = 0;
                }
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        return this.target;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.taskType) {
            case 0:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.target;
                // A cancelled holder returns null at once, with no probing, logging or delivered
                // result.
                synchronized (connectionHolder.lock) {
                    if (connectionHolder.cancelled) {
                        return null;
                    }
                }
                // TextUtils.isEmpty(null) returns true, so bundle is null and every probe below
                // goes through zzq rather than zzc.
                Bundle bundle = !TextUtils.isEmpty(null) ? new Bundle() : null;
                if (bundle != null) {
                    bundle.putString("accountName", null);
                }
                // Probe the highest API versions supported for subscriptions and in-app items;
                // the last in-app query's response code decides whether setup succeeded.
                int responseCode = 3;
                // Only logged on failure: 9 when subscriptions are unsupported, otherwise 1,
                // replaced by 36 when in-app level 3 is missing, or 42 after an exception.
                int errorCode;
                try {
                    String packageName = connectionHolder.client.context.getPackageName();
                    // Counts down from 20 and stops at the first level answering 0. For example, a
                    // failure at 20 through 18 and success at 17 leaves subsLevel 17. If nothing
                    // answers 0 down to 3, subsLevel becomes 0.
                    int subsLevel = 20;
                    while (true) {
                        if (subsLevel < 3) {
                            subsLevel = 0;
                            break;
                        }
                        responseCode = bundle == null ? connectionHolder.client.service.zzq(subsLevel, packageName, "subs") : connectionHolder.client.service.zzc(subsLevel, packageName, "subs", bundle);
                        if (responseCode == 0) {
                            zzb.zzi("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                            break;
                        }
                        subsLevel--;
                    }
                    BillingClientImpl billingClientImpl = connectionHolder.client;
                    billingClientImpl.subscriptionsSupported = subsLevel >= 3;
                    if (subsLevel < 3) {
                        zzb.zzi("BillingClient", "In-app billing API does not support subscription on this device.");
                        errorCode = 9;
                    } else {
                        errorCode = 1;
                    }
                    // highestInAppLevel is written only when a level answers 0, so with no success
                    // it keeps whatever value the client already had. In that case responseCode
                    // ends as level 3's non-zero answer.
                    for (int inAppLevel = 20; inAppLevel >= 3; inAppLevel--) {
                        responseCode = bundle == null ? connectionHolder.client.service.zzq(inAppLevel, packageName, "inapp") : connectionHolder.client.service.zzc(inAppLevel, packageName, "inapp", bundle);
                        if (responseCode == 0) {
                            connectionHolder.client.highestInAppLevel = inAppLevel;
                            zzb.zzi("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                            break;
                        }
                    }
                    BillingClientImpl billingClientImpl2 = connectionHolder.client;
                    // Each flag means "at least this level". For example, level 17 sets V17, V16,
                    // V15, V14, V9 and V6 true and leaves V19 and V20 false.
                    int level = billingClientImpl2.highestInAppLevel;
                    billingClientImpl2.supportsV20 = level >= 20;
                    billingClientImpl2.supportsV19 = level >= 19;
                    billingClientImpl2.supportsV17 = level >= 17;
                    billingClientImpl2.supportsV16 = level >= 16;
                    billingClientImpl2.supportsV15 = level >= 15;
                    billingClientImpl2.supportsV14 = level >= 14;
                    billingClientImpl2.supportsV9 = level >= 9;
                    billingClientImpl2.supportsV6 = level >= 6;
                    if (level < 3) {
                        zzb.zzj("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        errorCode = 36;
                    }
                    // Success depends only on the last in-app probe. The subscription result
                    // affects the logged error code, not the connection state.
                    if (responseCode == 0) {
                        connectionHolder.client.connectionState = 2;
                    } else {
                        connectionHolder.client.connectionState = 0;
                        connectionHolder.client.service = null;
                    }
                } catch (Exception e) {
                    // Any failure while probing drops the service and marks the client
                    // disconnected, the same as a failed probe.
                    zzb.zzk("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    connectionHolder.client.connectionState = 0;
                    connectionHolder.client.service = null;
                    errorCode = 42;
                }
                // A success log entry and a failure log entry both use the value 6 as their second
                // argument.
                if (responseCode == 0) {
                    BillingClientImpl billingClientImpl3 = connectionHolder.client;
                    billingClientImpl3.logger.logSuccess(FloatUtils.successEntry(6));
                    connectionHolder.deliverResult(BillingResults.OK);
                } else {
                    BillingClientImpl billingClientImpl4 = connectionHolder.client;
                    BillingLogger logger = billingClientImpl4.logger;
                    BillingResult billingResult = BillingResults.FAILURE;
                    logger.logFailure(FloatUtils.failureEntry(errorCode, 6, billingResult));
                    connectionHolder.deliverResult(billingResult);
                }
                return null;
            case 1:
                resetConnection();
                return null;
            case 2:
                return this.target;
            default:
                ReplayableCall call = (ReplayableCall) this.target;
                return call.replay();
        }
    }
}
