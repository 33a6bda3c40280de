/*
 * Acts as a shared callback for many listener and continuation interfaces, binding one target
 * object and an integer kind per instance. Each interface method casts target to the type it
 * needs. Where a method serves several uses, it switches on kind, with the default branch taking
 * every kind not listed. The two final fields are the only state, so an instance works only for
 * the interface and kind it was built for; any other target type fails at the cast with
 * ClassCastException. Several branches log a Firebase Analytics event and throw
 * UninitializedPropertyAccessException when analytics has not been set up.
 */
package app.util;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.app.ContentInfoHolder;
import androidx.core.view.ContentInfoBuilder;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.PendingOperation;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.manager.AnalyticsProvider;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import navigation.ActivityDestination;
import navigation.NavigationController;
import navigation.NavigationDestination;
import navigation.NavigationGraph;
import navigation.NavigationOptions;
import navutil.NavHelper;
import navui.NavUi;

import accessibility.ReceiveContentHelper;
import accessibility.ViewCommand;
import actions.ActionListener;
import inputconnection.ExecutionCallback;
import inputcontent.InputContentSource;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.fragment.audio.AudioViewPagerFragment;
import solmenia.app.tvremote.ui.fragment.gallery.PhotosFragment;
import solmenia.app.tvremote.ui.fragment.gallery.VideosFragment;
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment;

import app.ads.ConsentManager;

import app.mirror.signin.GoogleDriveViewModel;
import app.viewmodel.MainViewModel;

import app.notification.CastIntent;
import app.notification.StopCommand;
import app.notification.EventNameBuilder;
import app.tvremote.upgrade.CastPermissionActivity;
import app.tvremote.upgrade.ActivityResultHandler;

import billing.BillingOutcome;
import billing.ProductInfo;
import bindings.TextBindingAdapters;
import org.greenrobot.eventbus.EventBus;
import callbacks.DialogAction;
import kotlin.jvm.internal.Intrinsics;
import compat.ActivityPermissions;
import events.ConnectionEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import permission.PermissionRequestFragment;
import scanner.ScanResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import tv.remote.universal.wifiremote.R;

public final class DriveFailureListener implements OnCompleteListener, OnFailureListener, ActionListener, NavigationBarView.OnItemSelectedListener, SynchronizationGuard.CriticalSection, ViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, SuccessContinuation, Transformer, NativeAd.OnNativeAdLoadedListener, ConsentInformation.OnConsentInfoUpdateFailureListener, ActivityResultCallback, ExecutionCallback, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Chooses the branch inside interface methods that serve more than one use; methods with a
     * single behaviour ignore it.
     */
    public final int kind;
    /**
     * The object each callback acts on. Every method casts it to its own expected type, so an
     * instance built for one interface must not be handed to another.
     */
    public final Object target;

    public DriveFailureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles three activity results: kind 21 a cast permission result for CastPermissionActivity,
     * kind 22 a permission-request result for PermissionRequestFragment, and any other kind a scan
     * result for ScreenMirrorFragment.
     */
    @Override
    public void onActivityResult(Object value) {
        // i5 is the has-data flag for kind 21: it stays 1 unless the OK result carries no Intent.
        int i5 = 1;
        Object obj = this.target;
        switch (kind) {
            case 21:
                CastPermissionActivity castPermissionActivity = (CastPermissionActivity) obj;
                ActivityResult activityResult = (ActivityResult) value;
                int i6 = CastPermissionActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(castPermissionActivity, "this$0");
                // -1 is Activity.RESULT_OK. Any other code, such as a cancel, runs
                // StopCommand.stop, clears castPermissionPending and shows the
                // cast-permission-required dialog.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent == null) {
                        i5 = 0;
                    }
                    if (i5 == 0) {
                        // An OK result without data throws IllegalArgumentException rather than
                        // starting CastIntent with nothing.
                        throw new IllegalArgumentException("onActivityResult: data = null".toString());
                    }
                    new CastIntent(intent).start(castPermissionActivity);
                } else {
                    StopCommand.INSTANCE.stop(castPermissionActivity);
                    // castPermissionPending is reset only on this non-OK path; a successful result
                    // leaves it unchanged.
                    castPermissionActivity.castPermissionPending = false;
                    castPermissionActivity.showPermissionDialog(R.string.permission_activity_cast_permission_required_title, R.string.permission_activity_cast_permission_required);
                }
                return;
            case 22:
                PermissionRequestFragment permissionRequestFragment = (PermissionRequestFragment) obj;
                Boolean result = (Boolean) value;
                int i7 = PermissionRequestFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(permissionRequestFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // On denial, the explanatory dialog appears only when shouldShowRationale returns
                // false for the requested permission; when it returns true, nothing is shown here.
                if (!result.booleanValue()) {
                    Intrinsics.checkNotNullParameter(permissionRequestFragment.tag, "tag");
                    FragmentActivity requireActivity = permissionRequestFragment.requireActivity();
                    String str = permissionRequestFragment.permissionRequest;
                    // permissionRequest must be assigned before a denial arrives; otherwise
                    // reading it throws UninitializedPropertyAccessException.
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionRequest");
                        throw null;
                    }
                    if (!ActivityPermissions.shouldShowRationale(requireActivity, str)) {
                        Context requireContext = permissionRequestFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        String string = permissionRequestFragment.getString(R.string.permission_needed);
                        String string2 = permissionRequestFragment.getString(R.string.message_permission_authorize);
                        String string3 = permissionRequestFragment.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ok)");
                        // OK runs DialogAction kind 11 on the fragment and Cancel just dismisses;
                        // with setCancelable(true) the dialog can also be cancelled without either
                        // button.
                        DialogAction dialogAction = new DialogAction(permissionRequestFragment, 11);
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext);
                        builder.setTitle(string);
                        builder.setMessage(string2);
                        builder.setCancelable(true);
                        builder.setPositiveButton(string3, new CallbackClickListener(dialogAction, 1));
                        builder.setNegativeButton(requireContext.getString(R.string.cancel), new DismissClickListener(1));
                        builder.create().show();
                    }
                } else {
                    Intrinsics.checkNotNullParameter(permissionRequestFragment.tag, "tag");
                }
                // The handler receives the result on both the granted and denied paths, after any
                // dialog has been shown, and must be set or this throws.
                Function1 errorHandler = permissionRequestFragment.handlerRequestPermission;
                if (errorHandler != null) {
                    errorHandler.invoke(result);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handlerRequestPermission");
                    throw null;
                }
            default:
                // Default branch: every kind other than 21 and 22 is a scan result for
                // ScreenMirrorFragment.
                ScreenMirrorFragment screenMirrorFragment = (ScreenMirrorFragment) obj;
                ScanResult scanResult = (ScanResult) value;
                int i8 = ScreenMirrorFragment.NO_MODE;
                Intrinsics.checkNotNullParameter(screenMirrorFragment, "this$0");
                Intrinsics.checkNotNullParameter(scanResult, "result");
                String content = scanResult.content;
                // A scan with null content is ignored: no redirect code is sent and no event is
                // logged.
                if (content != null) {
                    screenMirrorFragment.sendRedirectCode(content);
                    // Math.min(40, 18) is 18, the full length of the event name, so the substring
                    // keeps all of it while capping names at 40 characters.
                    String substringChecked = "zz_scanned_qr_code".substring(0, Math.min(40, 18));
                    Intrinsics.checkNotNullExpressionValue(substringChecked, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle params = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    // Analytics must already be initialised; if not, this throws after the
                    // redirect code has been sent.
                    FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.get().firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent(substringChecked, params);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * Transformer use: encodes a SessionEvent through the EventGDTLogger held in target; kind is
     * not read.
     */
    @Override
    public Object apply(Object value) {
        return EventGDTLogger.encodeEvent(((EventGDTLogger) this.target), ((SessionEvent) value));
    }

    /**
     * Turns an input-method content commit into a receive-content call on the View in target,
     * returning true only when the view consumes the whole payload.
     */
    @Override
    public boolean commitContent(ContentInfoHolder inputContentInfoCompat, int flags, Bundle extras) {
        View receiver = (View)this.target;
        // A grant-read-URI request has to be confirmed before the content can be handed on
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentSource) inputContentInfoCompat.source).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request fails, the commit is refused before anything reaches
                // the view.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((InputContentSource) inputContentInfoCompat.source).getInputContentInfo();
            // The extras are copied into a new Bundle, or a fresh one is made for null, so the key
            // added below never changes the caller's Bundle.
            extras = (extras == null) ? new Bundle() : new Bundle(extras);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The ClipData holds one item with only the content URI and the source's description; the
        // link URI and extras go on the builder instead.
        ClipData clipData = new ClipData(((InputContentSource) inputContentInfoCompat.source).getDescription(), new ClipData.Item(((InputContentSource) inputContentInfoCompat.source).getContentUri()));
        ContentInfoHolder builder2 = new ContentInfoHolder(clipData, 2);
        Uri linkUri = ((InputContentSource) inputContentInfoCompat.source).getLinkUri();
        ((ContentInfoBuilder) builder2.source).setLinkUri(linkUri);
        ((ContentInfoBuilder) builder2.source).setExtras(extras);
        // performReceiveContent returns whatever the view did not consume, so null means all of it
        // was taken and the commit reports success.
        return ViewCompat.performReceiveContent(receiver, ((ContentInfoBuilder) builder2.source).build()) == null;
    }

    /**
     * Cancels the PendingOperation held in target; kind is not read.
     */
    @Override
    public void onAction() {
        PendingOperation pendingOperation = (PendingOperation)this.target;
        Intrinsics.checkNotNullParameter(pendingOperation, "this$0");
        pendingOperation.cancel();
    }

    /**
     * Handles a product-details query for BillingClientLifecycle. Response code 0 is the success
     * path; any other code leaves the map and productsLoaded untouched.
     */
    public void handleProductDetails(BillingOutcome billingResult, ArrayList list) {
        BillingClientLifecycle billingClientLifecycle = (BillingClientLifecycle)this.target;
        AnalyticsProvider analyticsProvider = BillingClientLifecycle.companion;
        Intrinsics.checkNotNullParameter(billingClientLifecycle, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0) {
            // A successful query that returns no products logs the load-price-failed event and
            // stops, so productsLoaded is not posted.
            if (list.isEmpty()) {
                String substringChecked = EventNameBuilder.substringChecked(40, 20, "zz_load_price_failed", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle params = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.get().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(substringChecked, params);
                return;
            }
            // The map is filled under its own lock; a product whose productId is already present
            // replaces the earlier entry.
            synchronized (billingClientLifecycle.productDetailsMap) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ProductInfo productDetails = (ProductInfo) it.next();
                    Map map = billingClientLifecycle.productDetailsMap;
                    String str = productDetails.productId;
                    Intrinsics.checkNotNullExpressionValue(str, "productDetails.productId");
                    map.put(str, productDetails);
                }
                // Posted once per non-empty batch, after every product in it has been stored and
                // while the lock is still held.
                billingClientLifecycle.productsLoaded.postValue(Boolean.TRUE);
            }
        } else {
            String str2 = billingResult.debugMessage;
            Intrinsics.checkNotNullExpressionValue(str2, "billingResult.debugMessage");
        }
    }

    /**
     * Critical section for the transport runtime's synchronization guard: kind 5 loads client
     * health metrics, 6 cleans up the event store, and 7 runs the uploader's guarded step.
     */
    @Override
    public Object execute() {
        int i5 = this.kind;
        Object obj = this.target;
        switch (i5) {
            case 5:
                return ((ClientHealthMetricsStore) obj).loadClientMetrics();
            case 6:
                return ((EventStore) obj).cleanUp();
            case 7:
                return Uploader.runGuarded((Uploader) obj);
        }
        // Every kind other than 5, 6 and 7 schedules active contexts through WorkInitializer with
        // target as its instance.
        return WorkInitializer.scheduleActiveContexts((WorkInitializer) obj);
    }

    /**
     * Deferred handler: when the provider becomes available, kind 11 hands it to the Crashlytics
     * native-component proxy, and any other kind hands it to the remote-config proxy with target
     * as the listener.
     */
    @Override
    public void handle(Provider value) {
        int i5 = this.kind;
        Object obj = this.target;
        switch (i5) {
            case 11:
                CrashlyticsNativeComponentDeferredProxy.onNativeComponentAvailable((CrashlyticsNativeComponentDeferredProxy) obj, value);
                return;
        }
        RemoteConfigDeferredProxy.onRemoteConfigAvailable((CrashlyticsRemoteConfigListener) obj, value);
    }

    /**
     * Task completion for three uses: kind 0 refreshes ConnectionState after a Remote Config
     * fetch, kind 1 ends an in-app review flow, and any other kind finishes a Google sign-in for
     * MainViewModel.
     */
    @Override
    public void onComplete(Task task) {
        int i5 = this.kind;
        Object obj = this.target;
        switch (i5) {
            case 0:
                ConnectionState connectionState = (ConnectionState) obj;
                Intrinsics.checkNotNullParameter(connectionState, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                // The task's result is not inspected, so a failed fetch still re-reads the values
                // in force and still posts ConnectionEvent.
                connectionState.fetchRemoteConfig();
                EventBus.getDefault().post(new ConnectionEvent());
                return;
            case 1:
                Function0 callback = (Function0) obj;
                Intrinsics.checkNotNullParameter(task, "it");
                // reviewCount grows on every completion, successful or not, before the event is
                // logged.
                TextBindingAdapters.reviewCount++;
                String substringChecked = EventNameBuilder.substringChecked(40, 25, "zz_review_inapp_completed", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle params = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.get().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(substringChecked, params);
                // The callback is optional; when it is null, only the count and the event remain.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                MainViewModel mainViewModel = (MainViewModel) obj;
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                try {
                    // getResult(ApiException.class) rethrows a sign-in failure as ApiException,
                    // which is printed and otherwise ignored, so nothing is stored and no token is
                    // requested.
                    GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) task.getResult(ApiException.class);
                    String serverAuthCode = googleSignInAccount.getServerAuthCode();
                    // A missing server auth code becomes an empty string for both storage and the
                    // token request.
                    if (serverAuthCode == null) {
                        serverAuthCode = "";
                    }
                    PreferenceStore preferences = PreferenceStore.instance;
                    // Without a PreferenceStore instance the code is not saved, but the token
                    // request below still runs.
                    if (preferences != null) {
                        preferences.putValue(serverAuthCode, "google_server_auth_code");
                    }
                    MainViewModel.requestAccessToken(serverAuthCode);
                    return;
                } catch (ApiException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Sets tab titles for three pagers: kind 24 for audio, 25 for photos and any other kind for
     * videos.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i5) {
        int i6 = R.string.all;
        int i7 = 0;
        int i8 = this.kind;
        Object obj = this.target;
        switch (i8) {
            case 24:
                AudioViewPagerFragment audioViewPagerFragment = (AudioViewPagerFragment) obj;
                int i9 = AudioViewPagerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(audioViewPagerFragment, "this$0");
                Intrinsics.checkNotNullParameter(tab, "tab");
                Resources resources = audioViewPagerFragment.requireContext().getResources();
                // Audio tabs: position 0 is all, 1 is album, and every later position, such as 2
                // or 5, is artist.
                if (i5 == 0) {
                    i6 = R.string.all;
                } else if (i5 == 1) {
                    i6 = R.string.album;
                } else {
                    i6 = R.string.artist;
                }
                tab.setText(resources.getText(i6));
                return;
            case 25:
                PhotosFragment photosFragment = (PhotosFragment) obj;
                int i10 = PhotosFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(photosFragment, "this$0");
                Intrinsics.checkNotNullParameter(tab, "tab");
                // A fragment without a context leaves the tab untitled, since requireContext would
                // throw an IllegalStateException.
                if (photosFragment.getContext() != null) {
                    Resources resources2 = photosFragment.requireContext().getResources();
                    // Photo tabs: position 0 is all and every other position is album.
                    if (i5 == 0) {
                        i7 = R.string.all;
                    } else {
                        i7 = R.string.album;
                    }
                    tab.setText(resources2.getText(i7));
                    return;
                }
                return;
            default:
                VideosFragment videosFragment = (VideosFragment) obj;
                int i11 = VideosFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videosFragment, "this$0");
                Intrinsics.checkNotNullParameter(tab, "tab");
                if (videosFragment.getContext() != null) {
                    Resources resources3 = videosFragment.requireContext().getResources();
                    // Video tabs follow the photo rule: 0 is all, anything else is album.
                    if (i5 == 0) {
                        i7 = R.string.all;
                    } else {
                        i7 = R.string.album;
                    }
                    tab.setText(resources3.getText(i7));
                    return;
                }
                return;
        }
    }

    /**
     * Consent-info update failure: the FormError is not read, and logAdsConsent is still called on
     * the listener held in target.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ActivityResultHandler activityResultHandler = (ActivityResultHandler)this.target;
        AnalyticsProvider analyticsProvider = ConsentManager.companion;
        Intrinsics.checkNotNullParameter(activityResultHandler, "$onConsentGatheringCompleteListener");
        activityResultHandler.logAdsConsent();
    }

    /**
     * Failure for two uses: kind 0 logs a failed in-app review, and any other kind marks
     * GoogleDriveViewModel as no longer signing in.
     */
    @Override
    public void onFailure(Exception exc) {
        int i5 = this.kind;
        Object obj = this.target;
        switch (i5) {
            case 0:
                Function0 callback = (Function0) obj;
                Intrinsics.checkNotNullParameter(exc, "it");
                // Math.min(40, 22) is 22, the name's full length, so nothing is cut.
                String substringChecked = "zz_review_inapp_failed".substring(0, Math.min(40, 22));
                Intrinsics.checkNotNullExpressionValue(substringChecked, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle params = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.get().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(substringChecked, params);
                // The callback also runs on failure, so the caller continues whether or not the
                // review succeeded.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                // signingIn is set to false whatever the exception was; the exception itself is
                // not logged.
                GoogleDriveViewModel googleDriveViewModel = (GoogleDriveViewModel) obj;
                Intrinsics.checkNotNullParameter(googleDriveViewModel, "this$0");
                Intrinsics.checkNotNullParameter(exc, "it");
                googleDriveViewModel.signingIn.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    /**
     * Navigates to the destination matching the selected menu item and returns true only if
     * navigation ends on it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavigationController navController = (NavigationController) this.target;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(item, "item");
        NavigationDestination currentDestination = navController.getCurrentDestination();
        // Both the current destination and its parent graph must exist, or checkNotNull throws
        // before anything navigates.
        Intrinsics.checkNotNull(currentDestination);
        NavigationGraph navGraph = currentDestination.parent;
        Intrinsics.checkNotNull(navGraph);
        NavigationDestination node = navGraph.findNode(item.getItemId(), true);
        int enter = item.getOrder();
        int enterAnim = 0;
        int exitAnim = 0;
        int popEnterAnim = 0;
        int popExitAnim = 0;
        int popUpId = -1;
        boolean popUpInclusive = false;
        // Activity destinations get the R.anim set of default animations, and every other node
        // gets the R.animator set.
        if (node instanceof ActivityDestination) {
            enterAnim = R.anim.nav_default_enter_anim;
            exitAnim = R.anim.nav_default_exit_anim;
            popEnterAnim = R.anim.nav_default_pop_enter_anim;
            popExitAnim = R.anim.nav_default_pop_exit_anim;
        } else {
            enterAnim = R.animator.nav_default_enter_anim;
            exitAnim = R.animator.nav_default_exit_anim;
            popEnterAnim = R.animator.nav_default_pop_enter_anim;
            popExitAnim = R.animator.nav_default_pop_exit_anim;
        }
        // When the item's order shares no bits with 196608, for example an order of 0 or 5, the
        // back stack is popped up to, and including, the graph's start destination; otherwise
        // popUpId stays -1.
        if ((enter & 196608) == 0) {
            int i7 = NavigationGraph.DEFAULT_VALUE;
            NavigationDestination startDestination = NavHelper.findStartId(navController.getGraph());
            popUpId = startDestination.id;
            popUpInclusive = true;
        }
        // The options take the chosen popUpId and inclusive flag together with the four animation
        // resources picked above.
        NavigationOptions navOptions = new NavigationOptions(true, true, popUpId, false, popUpInclusive, enterAnim, exitAnim, popEnterAnim, popExitAnim);
        try {
            navController.navigate(item.getItemId(), null, navOptions);
            NavigationDestination newDestination = navController.getCurrentDestination();
            // Returns false when navigation ends elsewhere, so the bar does not mark the item as
            // selected.
            if (newDestination == null || !NavUi.matchesDestination(newDestination, item.getItemId())) {
                return false;
            }
            return true;
        } catch (IllegalArgumentException e2) {
            int i8 = NavigationDestination.DEFAULT_VALUE;
            int itemId = item.getItemId();
            Context context = navController.context;
            StringBuilder sb = new StringBuilder();
            sb.append("Ignoring onNavDestinationSelected for MenuItem ");
            sb.append(NavHelper.getLabel(context, itemId));
            sb.append(" as it cannot be found from the current destination ");
            sb.append(navController.getCurrentDestination());
            Log.i("NavigationUI", sb.toString(), e2);
            return false;
        }
    }

    /**
     * Accessibility command: expands through the BottomSheetDragHandleView held in target; the
     * helper argument is not passed on.
     */
    @Override
    public boolean perform(View view, ReceiveContentHelper helper) {
        return BottomSheetDragHandleView.onExpandCommand(((BottomSheetDragHandleView)this.target), view);
    }

    /**
     * Canvas operation that draws the MaskableFrameLayout in target through drawWithMask.
     */
    @Override
    public void run(Canvas canvas) {
        Object obj = this.target;
        MaskableFrameLayout.drawWithMask((MaskableFrameLayout) obj, canvas);
    }

    /**
     * Success continuation: passes the incoming ConfigContainer with the FetchResponse held in
     * target to onConfigsUpdated and returns its task.
     */
    @Override
    public Task then(Object value) {
        Object obj = this.target;
        return ConfigFetchHandler.onConfigsUpdated(((ConfigFetchHandler.FetchResponse)obj), (ConfigContainer)value);
    }

    /**
     * Continuation: kind 13 passes the task to SessionReportingCoordinator.onReportSent, and kind
     * 14 passes it to Utils.countDownOnComplete with the latch in target.
     */
    @Override
    public Object then(Task task) {
        int i5 = this.kind;
        Object obj = this.target;
        switch (i5) {
            case 13:
                return SessionReportingCoordinator.onReportSent(((SessionReportingCoordinator)obj), task);
            case 14:
                return Utils.countDownOnComplete(((CountDownLatch)obj), task);
        }
        // Every other kind combines the task held in target with the incoming task through
        // FirebaseRemoteConfig.combineFetchTasks.
        return FirebaseRemoteConfig.combineFetchTasks(((Task)obj), task);
    }
}
