/*
 * Runs one of three actions for one device on the device list screen, picked by the type field
 * when run() is called. Type 0 finds the adapter entry with the same IP address and friendly name,
 * removes it, and puts the passed device back at that position unless its connected services
 * mention Fire TV. Type 1 removes the device unless it is Fire TV, then refreshes the view model's
 * empty state. Any other type sets the shared CastManager browsing flag and asks the activity to
 * connect. The adapter must already exist on the activity; if it is null, each adapter branch
 * throws an uninitialized-property exception.
 */
package app.tvremote.upgrade;

import com.connectsdk.device.ConnectableDevice;

import app.tvremote.adapter.DeviceListAdapter;
import app.viewmodel.ToggleViewModel;

import app.cast.CastManager;

import solmenia.app.tvremote.ui.activity.ListDeviceActivity;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceRemoveRunnable implements Runnable {
    // 0 = refresh the matching entry, 1 = remove the device, anything else = connect to it
    public final int type;
    public final ConnectableDevice device;
    public final ListDeviceActivity activity;

    /**
     * This constructor always sets type 1, so run() takes the removal branch.
     */
    public DeviceRemoveRunnable(ConnectableDevice connectableDevice, ListDeviceActivity listDeviceActivity) {
        this.type = 1;
        this.device = connectableDevice;
        this.activity = listDeviceActivity;
    }

    /**
     * Any type other than 0 or 1 makes run() start a connection.
     */
    public DeviceRemoveRunnable(ListDeviceActivity listDeviceActivity, ConnectableDevice connectableDevice, int i) {
        this.type = i;
        this.activity = listDeviceActivity;
        this.device = connectableDevice;
    }

    @Override
    public final void run() {
        String str;
        int i = this.type;
        ConnectableDevice connectableDevice = this.device;
        ListDeviceActivity listDeviceActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ListDeviceActivity.INITIAL_INDEX;
                // Both captured objects are checked for null before any work, so a null activity
                // or device fails at once.
                Intrinsics.checkNotNullParameter(listDeviceActivity, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                DeviceListAdapter deviceListAdapter = listDeviceActivity.deviceAdapter;
                if (deviceListAdapter != null) {
                    int itemCount = deviceListAdapter.getItemCount();
                    int i3 = 0;
                    // Walks positions 0 to itemCount - 1 and reads the adapter field again on
                    // every pass; every branch that finds a match returns, so only the first match
                    // is handled.
                    while (true) {
                        if (i3 < itemCount) {
                            DeviceListAdapter deviceListAdapter2 = listDeviceActivity.deviceAdapter;
                            if (deviceListAdapter2 != null) {
                                ConnectableDevice device = deviceListAdapter2.getDevice(i3);
                                // Both the IP address and the friendly name must be equal;
                                // areEqual also treats two nulls as equal, so devices with no
                                // address can still match by name.
                                if (Intrinsics.areEqual(device.getIpAddress(), connectableDevice.getIpAddress()) && Intrinsics.areEqual(device.getFriendlyName(), connectableDevice.getFriendlyName())) {
                                    DeviceListAdapter deviceListAdapter3 = listDeviceActivity.deviceAdapter;
                                    if (deviceListAdapter3 != null) {
                                        ((ArrayList) deviceListAdapter3.items).remove(device);
                                        deviceListAdapter3.notifyDataSetChanged();
                                        String connectedServiceNames = connectableDevice.getConnectedServiceNames();
                                        // A device that reports no service names is treated as an
                                        // empty string, so the lowercase and contains steps cannot
                                        // hit null.
                                        if (connectedServiceNames == null) {
                                            str = "";
                                        } else {
                                            str = connectedServiceNames;
                                        }
                                        // Lowercasing with the default locale makes the Fire TV
                                        // test ignore case, so "FireTV" and "firetv" both match.
                                        Locale locale = Locale.getDefault();
                                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                                        String lowerCase = str.toLowerCase(locale);
                                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                                        // A Fire TV device stays removed and is not re-inserted.
                                        // Any other device takes the old entry's place.
                                        if (!StringsKt.contains(lowerCase, "firetv", false)) {
                                            DeviceListAdapter deviceListAdapter4 = listDeviceActivity.deviceAdapter;
                                            if (deviceListAdapter4 != null) {
                                                ((ArrayList) deviceListAdapter4.items).add(i3, connectableDevice);
                                                deviceListAdapter4.notifyItemInserted(i3);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                                            throw null;
                                        }
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                                    throw null;
                                }
                                i3++;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                                throw null;
                            }
                        } else {
                            // No entry matched, so the list is left unchanged.
                            return;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                    throw null;
                }
            case 1:
                int i4 = ListDeviceActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                Intrinsics.checkNotNullParameter(listDeviceActivity, "this$0");
                // The same null-to-empty and lowercase steps as type 0 decide whether the device
                // counts as Fire TV.
                String connectedServiceNames2 = connectableDevice.getConnectedServiceNames();
                if (connectedServiceNames2 == null) {
                    connectedServiceNames2 = "";
                }
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String lowerCase2 = connectedServiceNames2.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                // Only devices other than Fire TV are removed. Removing an object that is not in
                // the list leaves the list as it was.
                if (!StringsKt.contains(lowerCase2, "firetv", false)) {
                    DeviceListAdapter deviceListAdapter5 = listDeviceActivity.deviceAdapter;
                    if (deviceListAdapter5 != null) {
                        ((ArrayList) deviceListAdapter5.items).remove(connectableDevice);
                        deviceListAdapter5.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                        throw null;
                    }
                }
                // The empty state is refreshed in every type 1 run, whether or not anything was
                // removed. It becomes true only when the adapter holds 0 items.
                ToggleViewModel viewModel = listDeviceActivity.getViewModel();
                DeviceListAdapter deviceListAdapter6 = listDeviceActivity.deviceAdapter;
                if (deviceListAdapter6 != null) {
                    viewModel.emptyState.setValue(Boolean.valueOf(deviceListAdapter6.getItemCount() == 0));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(listDeviceActivity, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                // The shared static browsing flag is set before the connection starts, so it
                // already holds when connectGenericDevice runs.
                CastManager.isBrowsing = true;
                int i5 = ListDeviceActivity.INITIAL_INDEX;
                listDeviceActivity.connectGenericDevice(connectableDevice);
                return;
        }
    }
}
