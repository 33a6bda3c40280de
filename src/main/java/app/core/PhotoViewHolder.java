/*
 * Routes speech recognition results to whichever TV is connected. A result counts only when its
 * code is -1 and it carries a non-empty "android.speech.extra.RESULTS" list. Only the first string
 * is sent, through exactly one path. The order of the checks on CastManager.device and its session
 * flags sets the priority: Roku, Fire TV and LG webOS come first, then the custom session flag,
 * then the YouTube flag, and Samsung last. All of the routing state is read from static fields of
 * other classes.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.TextInputControl;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.BuildersKt;
import app.cast.CastManager;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import app.pairing.ui.FireTvRemoteManager;
import app.remote.control.RemoteCommandSender;
import remote.RemoteController;
import app.flow.SendTextCoroutine;
import samsung.remote.SamsungRemoteCommands;
import samsung.remote.SamsungSocketClient;
import app.sony.pairing.AppLinks;
import app.pairing.GarraliaRemote;
import kotlinx.coroutines.Dispatchers;
import session.RemoteSession;
import app.network2.SonyApiClient;
import kotlin.jvm.internal.Intrinsics;
import garralia.pairing.RetrofitClient;

import java.util.ArrayList;

/**
 * The voice search's result: the first recognised text goes to the connected TV, by its family.
 * (R8 had merged library callbacks into this class; they are in PhotoViewHolderCallbacks.)
 */
public final class PhotoViewHolder implements ActivityResultCallback {
  /** Selects which of the shared callback bodies this instance runs. */
  public final int classId;

  public PhotoViewHolder(int paramInt) {
    this.classId = paramInt;
  }

  @Override
  public void onActivityResult(Object paramObject) {
    // The cast assumes every result delivered here is an ActivityResult; any other object throws
    // ClassCastException.
    ActivityResult result = (ActivityResult) paramObject;
    ArrayList mediaItems = MainActivity.sharedMediaItems;
    // -1 is Activity.RESULT_OK, so a cancelled or failed recognition does nothing.
    if (result.getResultCode() == -1) {
      Intent data = result.getData();
      if (data != null) {
        ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
        boolean fallback = false;
        // The expression is 0 only for a non-null, non-empty list, so a null or empty list ends
        // the method silently.
        if ((results != null && !results.isEmpty() ? 0 : 1) == 0) {
          String str = results.get(0);
          ConnectableDevice connectableDevice = CastManager.device;
          // A null device counts as not Roku and falls through to the later checks.
          if (connectableDevice == null ? false : com.bumptech.glide.DeviceSupport.isRoku(connectableDevice)) {
            RemoteSession remoteSession = RemoteController.session;
            Intrinsics.checkNotNullExpressionValue(str, "recognizedText");
            // The send runs on a new IO scope with a SupervisorJob. The method returns before the
            // text is sent, and a failure there cancels nothing else.
            BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SendTextCoroutine.INSTANCE.send(str, continuation));
            // Firebase caps event names at 40 characters. Here min(40, 12) is 12, so the whole
            // 12-character name is kept.
            String eventName = "zz_send_text".substring(0, Math.min(40, 12));
            Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            RemoteApplication remoteApplication = RemoteApplication.instance;
            FirebaseAnalytics firebaseAnalytics = remoteApplication.firebaseAnalytics;
            // An unset firebaseAnalytics throws UninitializedPropertyAccessException, so the throw
            // null after it is never reached.
            if (firebaseAnalytics == null) {
              Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
              throw null;
            }
            // The event is logged with an empty bundle right after the launch, not after the send
            // finishes.
            firebaseAnalytics.logEvent(eventName, bundle);
          } else {
            ConnectableDevice connectableDevice1 = CastManager.device;
            if (connectableDevice1 == null ? false : com.bumptech.glide.DeviceSupport.isFireTv(connectableDevice1)) {
              FireTvRemoteManager fireTvRemoteManager = FireTvRemoteManager.INSTANCE;
              Intrinsics.checkNotNullExpressionValue(str, "recognizedText");
              fireTvRemoteManager.sendText(str);
            } else {
              ConnectableDevice connectableDevice2 = CastManager.device;
              // With no device, fallback (false) is used and routing moves on to the session
              // flags.
              if (connectableDevice2 != null ? com.bumptech.glide.DeviceSupport.isLgWebOs(connectableDevice2) : fallback) {
                boolean remoteReady = RemoteCommandSender.isRemoteReady;
                ConnectableDevice connectableDevice3 = CastManager.device;
                if (connectableDevice3 != null) {
                  // If the device has a TextInputControl, it subscribes to text input status with
                  // a null listener before sending. A missing device or capability skips only this
                  // step.
                  TextInputControl capability = connectableDevice3.getCapability(TextInputControl.class);
                  if (capability != null) {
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
                RetrofitClient retrofitClient = GarraliaRemote.INSTANCE.getPairingClient();
                Intrinsics.checkNotNullExpressionValue(str, "recognizedText");
                GarraliaRemote.sendText(str);
              } else {
                SamsungSocketClient samsungSocketClient = SamsungRemoteCommands.socketClient;
                Intrinsics.checkNotNullExpressionValue(str, "recognizedText");
                // Any case not matched above ends here, including a null device with both flags
                // false.
                SamsungRemoteCommands.sendText(str);
              }
            }
          }
        }
      }
    }
  }
}
