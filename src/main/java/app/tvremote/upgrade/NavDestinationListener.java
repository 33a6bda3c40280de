/*
 * Reacts to each navigation destination change in MainActivity. It sets the toolbar title, shows
 * or hides the banner, asks AdManager to show an ad on the four main tabs, and schedules an
 * options-menu rebuild. The view model's selleRoShown flag is reset to false on every change and
 * raised only for the cast control screen. The menu rebuild runs as ActivityRunnable action 2, 300
 * ms later on the main looper.
 */
package app.tvremote.upgrade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;

import app.ads.AdManager;
import app.cast.CastManager;
import app.util.ConnectionState;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController.OnDestinationChangedListener;
import app.ui.binding.BaseMainBinding;
import solmenia.app.tvremote.ui.activity.MainActivity;

import tv.remote.universal.wifiremote.R;

public final class NavDestinationListener implements OnDestinationChangedListener {
    public final MainActivity activity;

    public NavDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.lambdas.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        MainActivity mainActivity = this.activity;
        mainActivity.getViewModel().selleRoShown.setValue(Boolean.FALSE);
        // 0 is View.VISIBLE and 8 is View.GONE; destinations other than the apps, casts and remote
        // tabs always leave the banner visible.
        int visibility = 0;
        if (navDestination.getId() == R.id.cast_control_fragment) {
            if (bundle != null) {
                // A title argument takes priority. A bundle without it falls back to the
                // cast_media string, and a missing bundle falls back to the device's friendly
                // name, leaving the title unchanged if there is none.
                String title = bundle.getString("title", mainActivity.getString(R.string.cast_media));
                mainActivity.setToolbarTitle(title);
            } else {
                ConnectableDevice device = CastManager.device;
                if (device != null && device.getFriendlyName() != null) {
                    mainActivity.setToolbarTitle(CastManager.device.getFriendlyName());
                }
            }
            mainActivity.getViewModel().selleRoShown.setValue(Boolean.TRUE);
        } else {
            ConnectableDevice device = CastManager.device;
            // Other screens show the device name whenever one is known; otherwise the previous
            // toolbar title stays.
            if (device != null && device.getFriendlyName() != null) {
                mainActivity.setToolbarTitle(CastManager.device.getFriendlyName());
            }
        }
        // The banner is hidden on the remote tab when the screen height is at most 1920 px,
        // and on the apps and casts tabs when the remote config asks for it.
        int destinationId = navDestination.getId();
        View bannerLayout;
        if (destinationId != R.id.navigation_apps && destinationId != R.id.navigation_casts) {
            if (destinationId == R.id.navigation_remote) {
                DisplayMetrics metrics = new DisplayMetrics();
                mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                BaseMainBinding binding = mainActivity.binding;
                // Compares the height reported for the default display; for example, a 1080×1920
                // screen hides the banner on the remote tab, while 1080×2400 keeps it.
                if (metrics.heightPixels <= 1920) {
                    visibility = 8;
                }
                bannerLayout = binding.bannerLayout;
            } else {
                BaseMainBinding binding = mainActivity.binding;
                bannerLayout = binding.bannerLayout;
            }
        } else {
            BaseMainBinding binding = mainActivity.binding;
            ConnectionState config = ConnectionState.instance;
            if (config.hideBanner) {
                visibility = 8;
            }
            bannerLayout = binding.bannerLayout;
        }
        bannerLayout.setVisibility(visibility);
        switch (navDestination.getId()) {
            case R.id.navigation_apps:
            case R.id.navigation_casts:
            case R.id.navigation_remote:
            case R.id.navigation_settings: {
                // Reads AdManager.recentInstance, a different field from the AdManager.instance
                // used by AdEventHandler; when it is null, no ad is requested. Other destinations,
                // including cast control, never request an ad here.
                AdManager recentInstance = AdManager.recentInstance;
                if (recentInstance != null) {
                    recentInstance.showAd(mainActivity, null);
                }
                break;
            }
            default:
                break;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(mainActivity, 2), 300L);
    }
}
