package app.core;

import android.content.Context;
import android.text.Editable;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import com.android.billingclient.api.BillingResult;
import m.ResultListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * The library callbacks R8 merged into PhotoViewHolder with the voice-result callback, and the
 * billing acknowledge check: classId decides which body runs in extract and then, so each
 * instance must be built with the id its registration site expects.
 */
public final class PhotoViewHolderCallbacks implements ResultListener, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor, Transformer, SuccessContinuation {
  /** Selects which of the shared callback bodies this instance runs. */
  public final int classId;

  public PhotoViewHolderCallbacks(int paramInt) {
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
