package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.TextInputControl;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import kotlinx.coroutines.BuildersKt;
import app.cast.CastManager;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activity.MainActivity;
import app.pairing.ui.FireTvRemoteManager;
import app.remote.control.RemoteCommandSender;
import com.android.billingclient.api.BillingResult;
import i5.RemoteController;
import i5.SendTextCoroutine;
import samsung.remote.SamsungRemoteCommands;
import samsung.remote.SamsungSocketClient;
import app.sony.pairing.AppLinks;
import app.pairing.GarraliaRemote;
import m.ResultListener;
import kotlinx.coroutines.Dispatchers;
import w4.RemoteSession;
import app.network2.SonyApiClient;
import kotlin.jvm.internal.Intrinsics;
import garralia.pairing.RetrofitClient;

import java.util.ArrayList;

/**
 * One instance type serves several callback interfaces; classId decides which body runs in extract
 * and then, so each instance must be built with the id its registration site expects.
 */
public final class PhotoViewHolder implements ResultListener, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor, Transformer, SuccessContinuation, ActivityResultCallback {
  /** Selects which of the shared callback bodies this instance runs. */
  public final int classId;

  public PhotoViewHolder(int paramInt) {
    this.classId = paramInt;
  }

  /**
   * A non-zero response code means the acknowledge call did not succeed; only then is the message
   * built, and it is checked for null rather than logged.
   */
  public static void onAcknowledgeResult(BillingResult billingResult) {
    RemoteApplication analyticsProvider = BillingClientLifecycle.analyticsHolder;
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    if (billingResult.getResponseCode() != 0)
      Intrinsics.checkNotNullParameter("acknowledgeNonConsumablePurchasesAsync response is " + billingResult.getDebugMessage(), "msg");
  }

  @Override
  public void onActivityResult(Object paramObject) {
    ActivityResult result = (ActivityResult) paramObject;
    ArrayList mediaItems = MainActivity.mediaItems;
    // -1 is Activity.RESULT_OK; cancelled or failed speech input sends nothing.
    if (result.getResultCode() == -1) {
      Intent data = result.getData();
      if (data != null) {
        ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
        boolean fallback = false;
        // An empty or missing result list sends nothing; only the first, top-ranked recognition is
        // used.
        if ((results != null && !results.isEmpty() ? 0 : 1) == 0) {
          String str = results.get(0);
          ConnectableDevice connectableDevice = CastManager.device;
          // Device checks run in a fixed order and the first match wins, so a device that passes
          // more than one check is always handled by the earliest branch.
          if (connectableDevice == null ? false : com.bumptech.glide.d_2.i1(connectableDevice)) {
            RemoteSession remoteSession = RemoteController.session;
            Intrinsics.checkNotNullExpressionValue(str, "recognizedText");
            // Text is sent on a new supervisor scope on the IO dispatcher, so a failure in the
            // send does not cancel other work and the main thread is not blocked.
            BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendTextCoroutine(str, null));
            // Substring keeps at most 40 characters; this 12-character name is unchanged.
            String eventName = "zz_send_text".substring(0, Math.min(40, 12));
            Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            RemoteApplication remoteApplication = RemoteApplication.instance;
            FirebaseAnalytics firebaseAnalytics = remoteApplication.firebaseAnalytics;
            // Analytics must be initialised before voice text is sent; otherwise this throws after
            // the text has already been queued.
            if (firebaseAnalytics == null) {
              Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
              throw null;
            }
            firebaseAnalytics.logEvent(eventName, bundle);
          } else {
            ConnectableDevice connectableDevice1 = CastManager.device;
            if (connectableDevice1 == null ? false : com.bumptech.glide.d_2.V0(connectableDevice1)) {
              FireTvRemoteManager fireTvRemoteManager = FireTvRemoteManager.INSTANCE;
              Intrinsics.checkNotNullExpressionValue(str, "recognizedText");
              FireTvRemoteManager.sendText(str);
            } else {
              ConnectableDevice connectableDevice2 = CastManager.device;
              // With no device, fallback is false, so the check falls through to the session flags
              // below.
              if (connectableDevice2 != null ? com.bumptech.glide.d_2.a1(connectableDevice2) : fallback) {
                boolean remoteReady = RemoteCommandSender.isRemoteReady;
                ConnectableDevice connectableDevice3 = CastManager.device;
                if (connectableDevice3 != null) {
                  TextInputControl capability = connectableDevice3.getCapability(TextInputControl.class);
                  if (capability != null) {
                    // Subscribing with a null listener happens before each send on this path.
                    capability.subscribeTextInputStatus(null);
                  }
                }
                Intrinsics.checkNotNullExpressionValue(str, "recognizedText");
                RemoteCommandSender.sendText(str);
              } else if (CastManager.isCustomSession) {
                SonyApiClient sonyApiClient = AppLinks.client;
                Intrinsics.checkNotNullExpressionValue(str, "recognizedText");
                AppLinks.sendText(str);
              } else if (CastManager.isYoutube) {
                RetrofitClient retrofitClient = GarraliaRemote.pairingClient;
                Intrinsics.checkNotNullExpressionValue(str, "recognizedText");
                GarraliaRemote.sendText(str);
              } else {
                SamsungSocketClient samsungSocketClient = SamsungRemoteCommands.socketClient;
                Intrinsics.checkNotNullExpressionValue(str, "recognizedText");
                SamsungRemoteCommands.sendText(str);
              }
            }
          }
        }
      }
    }
  }

  @Override
  public CornerSize apply(CornerSize paramCornerSize) {
    return MaskableFrameLayout.b(paramCornerSize);
  }

  @Override
  public Object apply(Object paramObject) {
    return DataTransportCrashlyticsReportSender.a((CrashlyticsReport)paramObject);
  }

  @Override
  public int countLength(Editable paramEditable) {
    return TextInputLayout.a(paramEditable);
  }

  @Override
  public String extract(Object paramObject) {
    // Ids 3, 4 and 5 pick specific extractors; any other id, including those meant for then, falls
    // to the default extractor.
    switch (this.classId) {
      default:
        return FirebaseCommonRegistrar.a((Context)paramObject);
      case 5:
        return FirebaseCommonRegistrar.d((Context)paramObject);
      case 4:
        return FirebaseCommonRegistrar.c((Context)paramObject);
      case 3:
        break;
    } 
    return FirebaseCommonRegistrar.b((Context)paramObject);
  }

  @Override
  public Task then(Object paramObject) {
    // Id 8 expects a ConfigContainer, any other id a FetchResponse; a wrong pairing fails the cast
    // at runtime.
    switch (this.classId) {
      default:
        return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse)paramObject);
      case 9:
        return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse)paramObject);
      case 8:
        break;
    } 
    return FirebaseRemoteConfig.e((ConfigContainer)paramObject);
  }
}
