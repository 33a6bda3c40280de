/*
 * Handles clicks on settings rows, with the row fixed by itemIndex at construction. Index 0 flips
 * haptic feedback in preferences and the view model and logs the matching event. Index 1 asks the
 * host to find the remote, indices 2 to 6 hand an action number to MainActivity, and any other
 * index opens the ads privacy options form. The fragment's binding, view model and remoteHost are
 * read at click time, so they must be ready by then.
 */
package app.settings.listener;

import com.bumptech.glide.manager.AnalyticsProvider;
import app.ui.binding.ButtonPanelBinding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.notification.EventNameBuilder;

import host.HostExtKt;
import host.RemoteHost;
import keys.RemoteKey;

import app.util.PreferenceStore;

import app.viewmodel.SettingsViewModel;

import solmenia.app.tvremote.application.RemoteApplication;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.settings.SettingsFragment;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    /**
     * Any value outside 0 to 6, negative values included, falls to the privacy form case.
     */
    public final int itemIndex;

    public SettingsItemClickListener(SettingsFragment fragment, int itemIndex) {
        super();
        this.itemIndex = itemIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.itemIndex) {
            case 0: {
                SettingsViewModel settingsViewModel = this.fragment.getViewModel();
                ButtonPanelBinding panelBinding = fragment.binding;
                // Example: a checked box gives newValue false, so disable_vibrate is stored as
                // true and vibrateEnabled becomes false.
                boolean checked = panelBinding.checkBox.isChecked();
                PreferenceStore preferenceStore = AnalyticsProvider.getPreferenceStore();
                boolean newValue = !checked;
                // Stores disable_vibrate as the inverse of the new value and mirrors the new value
                // into the view model.
                preferenceStore.putValue(!newValue, "disable_vibrate");
                settingsViewModel.vibrateEnabled.setValue(newValue);
                String eventName;
                FirebaseAnalytics firebaseAnalytics;
                Bundle bundle;
                // The checkbox is read again after the view model update, so the event chosen
                // follows the checkbox at this moment rather than newValue itself.
                if (fragment.binding.checkBox.isChecked()) {
                    eventName = EventNameBuilder.buildEventName(40, 25, "zz_enable_haptic_feedback", 0,
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    bundle = new Bundle();

                    firebaseAnalytics = AnalyticsProvider.getInstance().firebaseAnalytics;
                } else {
                    eventName = EventNameBuilder.buildEventName(40, 26, "zz_disable_haptic_feedback", 0,
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    bundle = new Bundle();

                    firebaseAnalytics = AnalyticsProvider.getInstance().firebaseAnalytics;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                break;
            }

            case 1: {
                RemoteHost remoteHost = fragment.remoteHost;
                if (remoteHost != null) {
                    // The command goes out only when a host is set, but the find-remote event
                    // below is logged either way.
                    HostExtKt.sendCommand$default(remoteHost, RemoteKey.FIND_REMOTE, false, 6);
                }

                String eventName = EventNameBuilder.buildEventName(40, 18, "zz_tap_find_remote", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();

                FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.getInstance().firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            }

            // Rows 2 through 6 pass their index minus one, 1 to 5, to performAction. The cast
            // throws ClassCastException if the host is not a MainActivity, and these rows log no
            // analytics event.
            case 2:
                RemoteHost host = fragment.remoteHost;
                if (host != null) {
                    ((MainActivity) host).performAction(1);
                }
                break;

            case 3:
                host = fragment.remoteHost;
                if (host != null) {
                    ((MainActivity) host).performAction(2);
                }
                break;

            case 4:
                host = fragment.remoteHost;
                if (host != null) {
                    ((MainActivity) host).performAction(3);
                }
                break;

            case 5:
                host = fragment.remoteHost;
                if (host != null) {
                    ((MainActivity) host).performAction(4);
                }
                break;

            case 6:
                host = fragment.remoteHost;
                if (host != null) {
                    ((MainActivity) host).performAction(5);
                }
                break;

            default:
                // Checking getActivity first keeps requireActivity from throwing when the fragment
                // is detached; when detached, neither the form nor the event happens.
                if (fragment.getActivity() != null) {
                    FragmentActivity activity = fragment.requireActivity();
                    UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentDismissedListener());
                    // The name is 27 characters long, so min(40, 27) keeps it whole.
                    String eventName = "zz_tap_privacy_settings_ads".substring(0, Math.min(40, 27));
                    Bundle bundle = new Bundle();

                    FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.getInstance().firebaseAnalytics;
                    firebaseAnalytics.logEvent(eventName, bundle);
                }
        }
    }
}
