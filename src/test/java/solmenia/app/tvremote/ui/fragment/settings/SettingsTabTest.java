package solmenia.app.tvremote.ui.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.VibratorManager;
import android.view.View;
import androidx.startup.InitializationProvider;
import app.ui.binding.SettingsBinding;
import java.util.List;
import keys.RemoteKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity;
import tv.remote.universal.wifiremote.R;

/** The Settings tab as a user tries it: each row does its job. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    private static SettingsBinding openSettingsTab(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.navigation_settings).performClick();
        StandInSession.idle(1);
        return ((SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()).binding;
    }

    private static MainActivity start() throws InterruptedException {
        Robolectric.setupContentProvider(InitializationProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInSession.idle(3); // past the device list and the delayed upgrade screen of the start
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    /** A key press, as the remote's keys send it; with no TV it opens the device list. */
    private static boolean keyVibrates(MainActivity main) {
        ShadowVibrator.reset();
        main.handleDpadKey(RemoteKey.UP, false, false);
        return shadowOf(main.getSystemService(VibratorManager.class).getDefaultVibrator()).isVibrating();
    }

    @Test
    public void switchingVibrationOffStopsItOnKeysAndItStaysOffAfterARestart() throws Exception {
        MainActivity main = start();
        SettingsBinding settings = openSettingsTab(main);
        assertTrue(settings.checkBox.getZ() > settings.buttonEight.getZ()); // the box is drawn over its row's button
        assertTrue(settings.checkBox.isChecked());
        assertTrue(keyVibrates(main));

        settings.buttonEight.performClick(); // the vibrate row
        StandInSession.idle(1);
        assertFalse(settings.checkBox.isChecked());
        assertFalse(keyVibrates(main));

        MainActivity restarted = start();
        assertFalse(openSettingsTab(restarted).checkBox.isChecked());
        assertFalse(keyVibrates(restarted));

        openSettingsTab(restarted).buttonEight.performClick();
        StandInSession.idle(1);
        assertTrue(keyVibrates(restarted));
    }

    @Test
    public void findRemoteRingsTheRokusRemote() throws Exception {
        MainActivity main = StandInSession.connect("roku", "127.0.0.2").main;
        SettingsBinding settings = openSettingsTab(main);
        assertEquals(View.VISIBLE, settings.firstRow.getVisibility());

        settings.buttonTwo.performClick();
        for (int waited = 0; !foundRemote() && waited < 10; waited++) {
            StandInSession.idle(1);
        }
        assertTrue(StandInSession.received("roku").toString(), foundRemote());
    }

    private static boolean foundRemote() {
        return StandInSession.received("roku ecp").contains("keypress FindRemote -> 200");
    }

    @Test
    public void rowsOpenUpgradeShareMailAndPrivacyOptions() throws Exception {
        MainActivity main = start();
        SettingsBinding settings = openSettingsTab(main);
        assertEquals(View.GONE, settings.firstRow.getVisibility()); // find remote: no Roku connected
        assertEquals(View.VISIBLE, settings.secondRow.getVisibility()); // upgrade and restore: a free user

        settings.buttonSeven.performClick();
        assertEquals(UpgradePremiumActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        settings.buttonSix.performClick();
        Intent share = chosen(main, Intent.ACTION_SEND);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + main.getPackageName()));

        settings.buttonOne.performClick();
        Intent mail = chosen(main, Intent.ACTION_SENDTO);
        assertEquals("mailto:", mail.getDataString());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.toLowerCase().contains("device: " + Build.MODEL.toLowerCase()) && body.contains("Android SDK: " + Build.VERSION.SDK_INT)
                && body.contains("1.4.3"));

        // Where UMP does not require them, the privacy options row stays hidden and its form says so.
        assertEquals(View.GONE, settings.thirdRow.getVisibility());
        settings.buttonThree.performClick();
        assertTrue(ShadowLog.getLogsForTag("UserMessagingPlatform").stream()
                .anyMatch(log -> log.msg.contains("privacy options form is not required")));
    }

    @Test
    public void rateOpensTheStoreOrElseTheStorePage() throws Exception {
        MainActivity main = start();
        SettingsBinding settings = openSettingsTab(main);
        Intent store = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + main.getPackageName()));
        Intent web = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());

        settings.buttonFour.performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());

        shadowOf(main.getPackageManager()).addResolveInfoForIntent(store, new android.content.pm.ResolveInfo());
        settings.buttonFour.performClick();
        assertEquals(store.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    /** The intent the last chooser offered, which must be of this action. */
    private static Intent chosen(MainActivity main, String action) {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent offered = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(action, offered.getAction());
        return offered;
    }
}
