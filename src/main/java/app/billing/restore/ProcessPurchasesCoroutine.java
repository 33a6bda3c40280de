package app.billing.restore;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.widget.j_2;

import base.Unit;

import billing.AcknowledgeParams;
import billing.BillingResult;
import billing.BillingResults;
import billing.BillingTask;
import billing.PlayBillingClient;

import charset.CharsetConstants;

import checks.RuntimeChecks;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.manager.m_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;

import continuations.Continuation;

import coroutines.SuspendBlock;

import dispatch.CoroutineScope;

import solmenia.app.tvremote.billing.BillingClientLifecycle;

import functions.ResultCallback;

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
import java.util.Set;

import logging.BillingCallback;
import logging.BillingLogger;
import logging.LogEvents;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.PreferenceStore;
import prefs.PremiumStatus;

/**
 * Checks the signature of each purchase in a batch, sets the premium state from the verified ones,
 * acknowledges them and can tell the user the outcome.
 */
public final class ProcessPurchasesCoroutine extends SuspendBlock implements ResultCallback {
    public final BillingClientLifecycle lifecycle;
    public final boolean notifyUser;
    public final Set purchases;

    public ProcessPurchasesCoroutine(Set set, BillingClientLifecycle billingClientLifecycle, boolean z, Continuation continuation) {
        super(2, continuation);
        this.lifecycle = billingClientLifecycle;
        this.notifyUser = z;
        this.purchases = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProcessPurchasesCoroutine(this.purchases, this.lifecycle, this.notifyUser, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessPurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RuntimeChecks.throwOnFailure(obj);
        ArrayList<Purchase> list = new ArrayList<>();
        Set purchases = this.purchases;
        RuntimeChecks.checkNotNullParameter("processPurchases newBatch content " + purchases, "msg");
        BillingClientLifecycle billingClientLifecycle = this.lifecycle;
        for (Purchase purchase : (Iterable<Purchase>) purchases) {
            // Purchase state 4 maps to pending (2); any other value, and a missing field, maps to
            // purchased (1).
            int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
            if (purchaseState == 1) {
                m_2 handler = BillingClientLifecycle.analyticsHolder;
                String base64PublicKey = LicenseKeys.licenseKey;
                String originalJson = purchase.a;
                RuntimeChecks.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
                String signature = purchase.b;
                RuntimeChecks.checkNotNullExpressionValue(signature, "purchase.signature");
                RuntimeChecks.checkNotNullParameter(base64PublicKey, "base64PublicKey");
                // Only purchases signed with the app's public key are kept
                boolean valid = false;
                // An empty JSON, key or signature counts as unverified, so the purchase is dropped
                // without an exception.
                if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
                    PublicKey key;
                    try {
                        byte[] decodedKey = Base64.decode(base64PublicKey, 0);
                        key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                        RuntimeChecks.checkNotNullExpressionValue(key, "keyFactory.generatePubli\u2026codedKeySpec(decodedKey))");
                    } catch (NoSuchAlgorithmException e) {
                        // RSA is a standard algorithm, so its absence is treated as an
                        // unrecoverable error.
                        throw new RuntimeException(e);
                    } catch (InvalidKeySpecException e) {
                        String message = "Invalid key specification: " + e;
                        Log.w("IABUtil/Security", message);
                        // A key that cannot be parsed throws IOException through sneakyThrow,
                        // which ends the whole batch instead of skipping one purchase.
                        throw sneakyThrow(new IOException(message));
                    }
                    // The error text moves forward as each step succeeds, so the warning below
                    // names the step that failed.
                    String error = "Base64 decoding failed.";
                    boolean completed = false;
                    byte[] signatureBytes = null;
                    try {
                        signatureBytes = Base64.decode(signature, 0);
                        RuntimeChecks.checkNotNullExpressionValue(signatureBytes, "decode(signature, Base64.DEFAULT)");
                        error = "Signature exception.";
                    } catch (IllegalArgumentException e) {
                        // signatureBytes stays null and the decoding error is logged below
                    }
                    if (signatureBytes != null) {
                        try {
                            // The signature is checked as SHA1withRSA over the bytes of the
                            // original JSON.
                            Signature verifier = Signature.getInstance("SHA1withRSA");
                            verifier.initVerify(key);
                            byte[] bytes = originalJson.getBytes(CharsetConstants.DEFAULT);
                            RuntimeChecks.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                            verifier.update(bytes);
                            if (verifier.verify(signatureBytes)) {
                                valid = true;
                            } else {
                                Log.w("IABUtil/Security", "Signature verification failed...");
                            }
                            // Reached on both results of verify, so the warning below is only for
                            // a decoding error or an exception.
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
                // Pending purchases are not granted; their product IDs are only gathered for the
                // message.
                JSONObject json = purchase.c;
                ArrayList productIds = new ArrayList<>();
                // The productIds array comes first; a single productId field is used only when the
                // array is absent.
                if (json.has("productIds")) {
                    JSONArray array = json.optJSONArray("productIds");
                    if (array != null) {
                        for (int index = 0; index < array.length(); index++) {
                            productIds.add(array.optString(index));
                        }
                    }
                } else if (json.has("productId")) {
                    productIds.add(json.optString("productId"));
                }
                RuntimeChecks.checkNotNullParameter("Received a pending purchase of ID: " + productIds, "msg");
            }
        }
        boolean notifyUser = this.notifyUser;
        Handler mainHandler;
        PurchaseResultTask task;
        // With no verified purchase, premium is revoked in memory, in preferences and in the
        // observed state, even if this batch held only pending purchases.
        if (list.size() == 0) {
            PremiumStatus status = PremiumStatus.Companion.getInstance();
            RuntimeChecks.checkNotNull(status);
            status.loaded = true;
            status.premium = false;
            PreferenceStore preferences = m_2.f();
            if (preferences != null) {
                // Preferences may not be ready, in which case only the in-memory state changes.
                preferences.put(Boolean.FALSE, "upgraded_premium");
            }
            billingClientLifecycle.premiumState.update(Boolean.FALSE);
            if (notifyUser) {
                mainHandler = new Handler(Looper.getMainLooper());
                task = new PurchaseResultTask(billingClientLifecycle, 1);
                mainHandler.post(task);
            }
        } else {
            PremiumStatus status = PremiumStatus.Companion.getInstance();
            RuntimeChecks.checkNotNull(status);
            status.loaded = true;
            status.premium = true;
            PreferenceStore preferences = m_2.f();
            if (preferences != null) {
                preferences.put(Boolean.TRUE, "upgraded_premium");
            }
            billingClientLifecycle.premiumState.update(Boolean.TRUE);
            for (Purchase purchase : list) {
                // A missing acknowledged flag counts as acknowledged, so only purchases marked
                // false are acknowledged here.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    JSONObject json = purchase.c;
                    // The token field wins, and purchaseToken is the fallback.
                    String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgeParams params = new AcknowledgeParams(1);
                    params.purchaseToken = purchaseToken;
                    PlayBillingClient billingClient = billingClientLifecycle.billingClient;
                    if (billingClient == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    BillingCallback callback = new BillingCallback(11);
                    BillingLogger logger;
                    BillingResult result;
                    zzfb event;
                    // A client that is not ready logs a service-not-ready event, and the purchase
                    // stays unacknowledged until a later pass.
                    if (!billingClient.isReady()) {
                        logger = billingClient.logger;
                        result = BillingResults.serviceNotReady;
                        event = LogEvents.createEvent(2, 3, result);
                    } else {
                        int reason;
                        // Codes 26, 27 and 25 record an empty token, a missing feature and a
                        // scheduling failure.
                        if (TextUtils.isEmpty(params.purchaseToken)) {
                            zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                            logger = billingClient.logger;
                            result = BillingResults.invalidToken;
                            reason = 26;
                        } else if (!billingClient.featureSupported) {
                            logger = billingClient.logger;
                            result = BillingResults.featureNotSupported;
                            reason = 27;
                        } else {
                            // a scheduled acknowledgement reports its own result
                            if (billingClient.executeAsync(new BillingTask(billingClient, params, callback, 2), 30000L, new j_2(billingClient, callback, 15), billingClient.getHandler()) != null) {
                                continue;
                            }
                            result = billingClient.getCurrentResult();
                            logger = billingClient.logger;
                            reason = 25;
                        }
                        event = LogEvents.createEvent(reason, 3, result);
                    }
                    logger.log(event);
                    // Only the failure paths reach here, each after its event has been logged.
                    BillingCallback.onResult(result);
                }
            }
            // The success message is shown once per batch, not once per acknowledged purchase.
            if (notifyUser) {
                mainHandler = new Handler(Looper.getMainLooper());
                task = new PurchaseResultTask(billingClientLifecycle, 2);
                mainHandler.post(task);
            }
        }
        return Unit.INSTANCE;
    }

    // Throws a checked exception from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original exception is thrown as is.
        throw (T) thrown;
    }
}
