package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;
import app.util.ConnectionState;
import app.util.PreferenceStore;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.nativead.NativeAd;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity;
import solmenia.app.tvremote.ui.fragment.apps.AppsFragment;
import tv.remote.universal.wifiremote.R;

/** Interstitials before a feature (no fill: the upgrade screen instead; a fill: the ad, then the feature), the interval, premium, the exit confirm, the apps-list native ad and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void noFill() {
        NoFill.setFill(false);
        PreferenceStore.instance.put(Boolean.FALSE, "upgraded_premium");
    }

    @Test
    public void noFillShowsTheUpgradeScreenFirstAFillShowsTheAdThenTheFeatureAndPremiumSkipsBoth() throws Exception {
        MainActivity main = StandInSession.connect("dlna", "127.0.0.4").main;
        main.onOptionsItemSelected(StandInSession.menuItem(main, R.id.menu_keyboard));
        StandInSession.idle(1);
        assertNull(keyboard(main)); // not before the upgrade screen has closed
        Intent upgrade = lastStarted(main);
        assertEquals(UpgradePremiumActivity.class.getName(), upgrade.getComponent().getClassName());
        shadowOf(main).receiveResult(upgrade, Activity.RESULT_CANCELED, null);
        StandInSession.idle(1);
        closeKeyboard(main);

        NoFill.setFill(true);
        AdManager.instance.lastShownTime = 0;
        AdManager.instance.loadInterstitialAd();
        StandInSession.idle(1);
        assertNotNull(AdManager.instance.interstitialAd);
        main.onOptionsItemSelected(StandInSession.menuItem(main, R.id.menu_keyboard));
        StandInSession.idle(1);
        assertNull(lastStarted(main)); // the ad showed and closed: no upgrade screen
        closeKeyboard(main);

        boolean[] done = {false};
        AdManager.instance.show(main, false, () -> {
            done[0] = true; // within the interval: no ad, the action goes on at once
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(done[0]);

        PreferenceStore.instance.put(Boolean.TRUE, "upgraded_premium");
        AdManager.instance.lastShownTime = 0;
        main.onOptionsItemSelected(StandInSession.menuItem(main, R.id.menu_keyboard));
        StandInSession.idle(1);
        assertNull(lastStarted(main));
        assertNotNull(keyboard(main));
    }

    @Test
    public void backOnTheRemoteAsksToConfirmOnlyWithNativeAdsLoaded() throws Exception {
        MainActivity main = StandInSession.connect("dlna", "127.0.0.4").main;
        NoFill.setFill(true);
        AdManager.instance.loadNativeAd();
        StandInSession.idle(1);
        AdManager.instance.loadNativeAd();
        StandInSession.idle(1);
        main.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.exit_confirm_title), shadowOf(confirm).getTitle().toString());
        TemplateView ad = confirm.findViewById(R.id.native_ad_layout);
        assertTrue(ad.isShown() && ad.getChildCount() > 0); // a held native ad in its template
        assertFalse(main.isFinishing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.idle(1);
        assertTrue(main.isFinishing());
    }

    @Test
    public void returningToTheAppShowsTheLoadedAppOpenAdButNotToAPremiumUser() throws Exception {
        NoFill.setFill(true);
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.buildActivity(MainActivity.class).setup();
        StandInSession.idle(2); // the app-open ad loads at start
        for (boolean premium : new boolean[] {false, true}) {
            PreferenceStore.instance.put(premium, "upgraded_premium");
            AdManager.instance.lastShownTime = 0;
            ShadowLog.clear();
            // The app goes to the background and comes back (the process lifecycle AppOpenManager observes).
            LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            process.setCurrentState(Lifecycle.State.CREATED);
            StandInSession.idle(1);
            process.setCurrentState(Lifecycle.State.RESUMED);
            StandInSession.idle(1);
            boolean shown = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
                shown |= item.msg.contains("zz_show_app_open_ads");
            }
            assertEquals(!premium, shown);
        }
    }

    @Test
    public void theAppsListShowsALoadedNativeAdWhereTheConfigRequiresPremium() throws Exception {
        NoFill.setFill(true);
        try {
            MainActivity main = StandInSession.connect("garralia", "127.0.0.9").main;
            StandInSession.enterPin(R.string.enter_pairing_code_title, StandInSession.shownPin("garralia api "));
            ConnectionState.instance.forceUpgrade = true; // as the remote config may say
            AppsFragment apps = StandInSession.openAppsTab(main);
            assertTrue(apps.appAdapter.items.get(4) instanceof NativeAd); // after the header and three apps
        } finally {
            ConnectionState.instance.forceUpgrade = false;
        }
    }

    private static Fragment keyboard(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("keyboard");
    }

    private static void closeKeyboard(MainActivity main) throws InterruptedException {
        Fragment keyboard = keyboard(main);
        assertNotNull(keyboard);
        main.getSupportFragmentManager().beginTransaction().remove(keyboard).commitNow();
        StandInSession.idle(1);
    }

    /** The last activity started since the previous call, or null. */
    private static Intent lastStarted(MainActivity main) {
        Intent last = null;
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }
}
