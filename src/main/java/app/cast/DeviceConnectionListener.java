/*
 * Reacts to connection events from a Connect SDK device by updating shared state in CastManager
 * and notifying the app through CastManager's static listener fields. A failed connection and a
 * disconnect both call CastManager.disconnect() and pass false to CastManager.seekListener. A
 * ready device fires CastManager.stopListener, and a pairing request fires one of two pairing
 * listeners. Every callback except onCapabilityUpdated and onDeviceReady then logs a Firebase
 * Analytics event, and a failed connection also sends any SDK error to Crashlytics. The analytics
 * instance must be set before these callbacks run, or they throw
 * UninitializedPropertyAccessException.
 */
package app.cast;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;

import solmenia.app.tvremote.application.RemoteApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.remote.control.RemoteCommandSender;

import com.bumptech.glide.DeviceSupport;

import events.RemoteEvent;

import java.util.List;

import app.notification.EventNameBuilder;

public final class DeviceConnectionListener implements ConnectableDeviceListener {
    /**
     * Capability changes are ignored, so nothing in CastManager is refreshed here.
     */
    @Override
    public final void onCapabilityUpdated(ConnectableDevice connectableDevice, List list, List list2) {
    }

    @Override
    public final void onConnectionFailed(ConnectableDevice connectableDevice, ServiceCommandError serviceCommandError) {
        // The shared cast state is torn down before any listener is told, so the cleanup has
        // already run even if a listener throws.
        CastManager.disconnect();
        // Posts a new RemoteEvent on the default EventBus so that subscribers can react to the
        // lost connection.
        EventBus.getDefault().post(new RemoteEvent());
        Function1 errorHandler = CastManager.seekListener;
        // The listener field is optional, and when it is unset the false result is dropped.
        if (errorHandler != null) {
            errorHandler.invoke(Boolean.FALSE);
        }
        // The 20 passed here is the character count of the event name literal.
        String eventName = EventNameBuilder.truncate(40, 20, "zz_tv_connect_failed", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        // A null instance here ends the method in UninitializedPropertyAccessException, so
        // analytics must be set up before a connection can fail.
        FirebaseAnalytics firebaseAnalytics = m_2.h().a;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
            // The error reaches Crashlytics only after the event is logged, and only when the SDK
            // supplied one.
            if (serviceCommandError != null) {
                FirebaseCrashlytics.getInstance().recordException(serviceCommandError);
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    @Override
    public final void onDeviceDisconnected(ConnectableDevice connectableDevice) {
        // Throws if the SDK passes a null device, before any state is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectableDevice, "device");
        CastManager.disconnect();
        Function1 errorHandler = CastManager.seekListener;
        if (errorHandler != null) {
            errorHandler.invoke(Boolean.FALSE);
        }
        // The 18 passed here is the character count of the event name literal.
        String eventName = EventNameBuilder.truncate(40, 18, "zz_tv_disconnected", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        FirebaseAnalytics firebaseAnalytics = m_2.h().a;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    @Override
    public final void onDeviceReady(ConnectableDevice connectableDevice) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectableDevice, "device");
        // The check uses the device stored in CastManager, not the one passed in, and when none is
        // stored the delayed ready flag is skipped.
        ConnectableDevice connectableDevice2 = CastManager.device;
        if (connectableDevice2 == null ? false : DeviceSupport.isLgWebOs(connectableDevice2)) {
            boolean isRemoteReady = RemoteCommandSender.isRemoteReady;
            // After a short delay on the main thread the LG remote counts as ready for input
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> RemoteCommandSender.isRemoteReady = true, 500L);
        }
        // Runs for every ready device, LG or not, right away rather than after the 500 ms delay.
        Function0 doneCallback = CastManager.stopListener;
        if (doneCallback != null) {
            doneCallback.invoke();
        }
    }

    @Override
    public final void onPairingRequired(ConnectableDevice connectableDevice, DeviceService deviceService, DeviceService.PairingType pairingType) {
        // Only the pairing type is null-checked, and the device and service arguments are never
        // read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pairingType, "pairingType");
        // The pairing type picks the prompt: a code to type in, or a confirmation on the TV.
        Function0 pairingPrompt = pairingType == DeviceService.PairingType.PIN_CODE ? CastManager.pairingCodeListener : CastManager.pairingListener;
        // A missing prompt listener does not stop the analytics event below from being logged.
        if (pairingPrompt != null) {
            pairingPrompt.invoke();
        }
        String eventName = EventNameBuilder.truncate(40, 22, "zz_tv_pairing_required", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        FirebaseAnalytics firebaseAnalytics = m_2.h().a;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
