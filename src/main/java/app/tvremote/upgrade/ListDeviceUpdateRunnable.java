/*
 * Applies one list-screen update to a ListDeviceActivity, chosen by the type field. Type 0 sets
 * the empty-view flag and logs an analytics event when the list is empty. Type 1 clears the device
 * list. Types 2 and 3 both dismiss the progress dialog. Any other type shows a wrong-PIN alert.
 * The adapter and analytics branches throw an uninitialized-property exception when that field is
 * still null.
 */
package app.tvremote.upgrade;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.notification.EventNameBuilder;
import app.tvremote.adapter.DeviceListAdapter;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;

import java.util.ArrayList;

import app.remote.progress.ProgressDialogBuilder;

import tv.remote.universal.wifiremote.R;

import kotlin.jvm.internal.Intrinsics;

public final class ListDeviceUpdateRunnable implements Runnable {
    // 0 = update empty state, 1 = clear list, 2/3 = dismiss progress, anything else = wrong PIN dialog
    public final int type;
    public final ListDeviceActivity activity;

    public ListDeviceUpdateRunnable(ListDeviceActivity listDeviceActivity, int i) {
        this.type = i;
        this.activity = listDeviceActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        ListDeviceActivity listDeviceActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ListDeviceActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(listDeviceActivity, "this$0");
                DeviceListAdapter deviceListAdapter = listDeviceActivity.deviceAdapter;
                if (deviceListAdapter != null) {
                    // The list counts as empty only when the adapter holds 0 items. That same
                    // boolean drives both the view model flag and the logging below.
                    boolean z = deviceListAdapter.getItemCount() == 0;
                    listDeviceActivity.getViewModel().emptyVisible.setValue(Boolean.valueOf(z));
                    // Only an empty list logs an event, with an empty bundle, under a name built
                    // by EventNameBuilder. A non-empty list logs nothing.
                    if (z) {
                        String build = EventNameBuilder.build(40, 19, "zz_device_not_found", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                        Bundle bundle = new Bundle();
                        RemoteApplication remoteApplication = RemoteApplication.Companion.getInstance();
                        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        // The application's analytics instance must be set up before this runs, or
                        // the branch throws after the empty flag has already been updated.
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent(build, bundle);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                    throw null;
                }
            case 1:
                int i3 = ListDeviceActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(listDeviceActivity, "this$0");
                DeviceListAdapter deviceListAdapter2 = listDeviceActivity.deviceAdapter;
                if (deviceListAdapter2 != null) {
                    ((ArrayList) deviceListAdapter2.items).clear();
                    deviceListAdapter2.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                throw null;
            case 2:
                int i4 = ListDeviceActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(listDeviceActivity, "this$0");
                ProgressDialogBuilder deviceConnection = listDeviceActivity.progressDialog;
                // When no progress dialog exists, this does nothing and does not throw.
                if (deviceConnection != null) {
                    deviceConnection.dismiss();
                    return;
                }
                return;
            // Type 3 does exactly what type 2 does.
            case 3:
                int i5 = ListDeviceActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(listDeviceActivity, "this$0");
                ProgressDialogBuilder deviceConnection2 = listDeviceActivity.progressDialog;
                if (deviceConnection2 != null) {
                    deviceConnection2.dismiss();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(listDeviceActivity, "this$0");
                // Builds an alert with the error title, the wrong-PIN message and an OK button.
                // The button's listener is null, so tapping it just closes the dialog.
                Dialog create = new AlertDialog.Builder(listDeviceActivity).setTitle(listDeviceActivity.getString(R.string.error)).setMessage(listDeviceActivity.getString(R.string.wrong_pin)).setPositiveButton(listDeviceActivity.getString(R.string.ok), null).create();
                Intrinsics.checkNotNullExpressionValue(create, "Builder(this@ListDeviceA…                .create()");
                create.show();
                return;
        }
    }
}
