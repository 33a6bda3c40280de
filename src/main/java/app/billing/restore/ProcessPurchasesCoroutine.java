/*
 * Checks a batch of purchases against the license key, records the resulting premium state and
 * acknowledges the verified purchases. Only entries in the purchased state whose original JSON is
 * signed by the RSA key in LicenseKeys count; pending entries are never granted. If none pass,
 * premium is cleared in PremiumStatus, the preference store and the lifecycle's feature flag.
 * Otherwise all three are set and each unacknowledged verified purchase is acknowledged through
 * the lifecycle's billing client. With notifyUser set, a PurchaseResultTask is then posted to the
 * main looper to report the outcome.
 */
package app.billing.restore;

import com.bumptech.glide.manager.m_2;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import kotlin.Unit;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import solmenia.app.tvremote.billing.BillingClientLifecycle;

import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import logging.BillingCallback;

import app.util.PreferenceStore;
import prefs.PremiumStatus;

public final class ProcessPurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the billing client used for acknowledgement and the feature flag that receives the
     * premium result.
     */
    public final BillingClientLifecycle lifecycle;
    /**
     * When true, a toast task is posted after processing; when false the premium state changes
     * silently.
     */
    public final boolean notifyUser;
    /**
     * Elements are cast to Purchase while iterating.
     */
    public final Set purchases;

    /**
     * Arity 2 matches the scope and continuation passed through invoke.
     */
    public ProcessPurchasesCoroutine(Set set, BillingClientLifecycle billingClientLifecycle, boolean z, Continuation continuation) {
        super(2, continuation);
        this.lifecycle = billingClientLifecycle;
        this.notifyUser = z;
        this.purchases = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh instance with the same inputs bound to the new continuation; the scope
        // argument is not used.
        return new ProcessPurchasesCoroutine(this.purchases, this.lifecycle, this.notifyUser, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point: builds a fresh copy and runs its body directly, with Unit as the resume
        // value.
        return ((ProcessPurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any purchase is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Holds only purchases that pass signature verification; whether it is empty decides the
        // premium state below.
        ArrayList<Purchase> list = new ArrayList<>();
        Set purchases = this.purchases;
        Intrinsics.checkNotNullParameter("processPurchases newBatch content " + purchases, "msg");
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        for (Purchase purchase : (Iterable<Purchase>) purchases) {
            int purchaseState = purchase.getPurchaseState();
            // State 1 is the Play Billing purchased state; only these purchases are verified.
            if (purchaseState == 1) {
                BillingClientLifecycle.Companion handler = BillingClientLifecycle.Companion;
                String base64PublicKey = LicenseKeys.licenseKey;
                String originalJson = purchase.getOriginalJson();
                Intrinsics.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
                String signature = purchase.getSignature();
                Intrinsics.checkNotNullExpressionValue(signature, "purchase.signature");
                Intrinsics.checkNotNullParameter(base64PublicKey, "base64PublicKey");
                // Only purchases signed with the app's public key are kept
                boolean valid = false;
                // If any of JSON, key or signature is empty, verification is skipped and the
                // purchase is not counted.
                if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
                    PublicKey key;
                    try {
                        // The key is decoded again for each purchase. A key the KeyFactory rejects
                        // aborts the whole batch through sneakyThrow, not just this purchase.
                        byte[] decodedKey = Base64.decode(base64PublicKey, 0);
                        key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                        Intrinsics.checkNotNullExpressionValue(key, "keyFactory.generatePubli\u2026codedKeySpec(decodedKey))");
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    } catch (InvalidKeySpecException e) {
                        String message = "Invalid key specification: " + e;
                        Log.w("IABUtil/Security", message);
                        throw sneakyThrow(new IOException(message));
                    }
                    // Holds the message to log if verification does not complete; once decoding
                    // succeeds it moves to the signature message. For example, a malformed
                    // signature leaves signatureBytes null and completed false, so the decoding
                    // message is logged.
                    String error = "Base64 decoding failed.";
                    boolean completed = false;
                    byte[] signatureBytes = null;
                    try {
                        signatureBytes = Base64.decode(signature, 0);
                        Intrinsics.checkNotNullExpressionValue(signatureBytes, "decode(signature, Base64.DEFAULT)");
                        error = "Signature exception.";
                    } catch (IllegalArgumentException e) {
                        // signatureBytes stays null and the decoding error is logged below
                    }
                    if (signatureBytes != null) {
                        try {
                            // Verifies the UTF-8 bytes of the original JSON against the decoded
                            // signature with SHA1withRSA.
                            Signature verifier = Signature.getInstance("SHA1withRSA");
                            verifier.initVerify(key);
                            byte[] bytes = originalJson.getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                            verifier.update(bytes);
                            if (verifier.verify(signatureBytes)) {
                                valid = true;
                            } else {
                                Log.w("IABUtil/Security", "Signature verification failed...");
                            }
                            // Set whether or not the signature matched, so a plain mismatch logs
                            // only the warning above and not the error message.
                            completed = true;
                        } catch (NoSuchAlgorithmException e) {
                            throw new RuntimeException(e);
                        } catch (InvalidKeyException e) {
                            error = "Invalid key specification.";
                        } catch (SignatureException e) {
                            // logged below as a signature exception
                        }
                    }
                    if (!completed) {
                        Log.w("IABUtil/Security", error);
                    }
                } else {
                    Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                }
                if (valid) {
                    list.add(purchase);
                }
            } else if (purchaseState == 2) {
                // Pending purchases are neither verified nor granted; only their product IDs are
                // read here.
                List productIds = purchase.getProducts();
                Intrinsics.checkNotNullParameter("Received a pending purchase of ID: " + productIds, "msg");
            }
        }
        boolean notifyUser = this.notifyUser;
        Handler mainHandler;
        PurchaseResultTask task;
        // No verified purchase means premium is turned off everywhere. For example, a batch
        // holding two pending purchases leaves the list empty and revokes premium.
        if (list.size() == 0) {
            PremiumStatus status = PremiumStatus.Companion.getInstance();
            // PremiumStatus must already have an instance, or this check throws.
            Intrinsics.checkNotNull(status);
            status.loaded = true;
            status.premium = false;
            // The preference write is skipped when the store is null, but the in-memory status and
            // the feature flag are still updated.
            PreferenceStore preferences = m_2.f();
            if (preferences != null) {
                preferences.put(Boolean.FALSE, "upgraded_premium");
            }
            billingClientLifecycle.getFeatureEnabled().postValue(Boolean.FALSE);
            if (notifyUser) {
                mainHandler = new Handler(Looper.getMainLooper());
                // Action 1 shows the no-purchases toast; posting to the main looper keeps the
                // toast on the UI thread.
                task = new PurchaseResultTask(billingClientLifecycle, 1);
                mainHandler.post(task);
            }
        } else {
            PremiumStatus status = PremiumStatus.Companion.getInstance();
            Intrinsics.checkNotNull(status);
            status.loaded = true;
            status.premium = true;
            PreferenceStore preferences = m_2.f();
            if (preferences != null) {
                preferences.put(Boolean.TRUE, "upgraded_premium");
            }
            billingClientLifecycle.getFeatureEnabled().postValue(Boolean.TRUE);
            // Only verified purchases are acknowledged, and only those not already acknowledged.
            for (Purchase purchase : list) {
                if (!purchase.isAcknowledged()) {
                    String purchaseToken = purchase.getPurchaseToken();
                    // A missing token throws, so purchases later in the list are not acknowledged,
                    // although premium has already been granted above.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    BillingClient billingClient = billingClientLifecycle.billingClient;
                    // Throws when the lifecycle's billingClient was never initialized; the
                    // following throw is not reached.
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    // Acknowledgement is asynchronous: its result goes to the callback and this
                    // loop does not wait for it.
                    billingClient.acknowledgePurchase(params, new BillingCallback(11));
                }
            }
            if (notifyUser) {
                mainHandler = new Handler(Looper.getMainLooper());
                // Action 2 reaches the default branch of PurchaseResultTask, which shows the
                // restored toast.
                task = new PurchaseResultTask(billingClientLifecycle, 2);
                mainHandler.post(task);
            }
        }
        return Unit.INSTANCE;
    }

    // Throws a checked exception from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast goes unchecked and the
        // original exception is rethrown unchanged; the return type lets callers write throw.
        throw (T) thrown;
    }
}
