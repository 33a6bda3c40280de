package solmenia.app.tvremote.ui.fragment.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.startup.InitializationProvider;
import app.cast.CastManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.ui.activity.MainActivity;
import standin.mirror.MirrorRelay;
import tv.remote.universal.wifiremote.R;

/** Web mirroring: the code a TV's browser shows, typed or scanned on the phone, goes to the relay with this phone's stream address. */
@RunWith(RobolectricTestRunner.class)
public class WebMirrorTest {

    @Test
    public void theCodeTypedInWebModeReachesTheRelayWithThePhonesAddress() throws Exception {
        ScreenMirrorFragment mirror = openWebModeRunning();
        mirror.binding.firstButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.edittext_code);
        Button ok = dialog.findViewById(R.id.action_ok);
        code.setText("482");
        assertFalse(ok.isEnabled()); // a code is 4 digits
        code.setText("4821");
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(redirectOf("4821"), redirectOf("4821").matches("http://[0-9.]+:8181 .*"));
    }

    @Test
    public void aScannedCodeReachesTheRelayAndACancelledScanSendsNothing() throws Exception {
        ScreenMirrorFragment mirror = openWebModeRunning();
        MainActivity main = (MainActivity) mirror.requireActivity();
        assertEquals(View.VISIBLE, mirror.binding.buttonContainer.getVisibility());
        mirror.binding.thirdButton.performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("QR_CODE", scan.getStringExtra("SCAN_FORMATS"));
        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null);
        mirror.binding.thirdButton.performClick();
        scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "5307"));
        assertTrue(redirectOf("5307").matches("http://[0-9.]+:8181 .*"));
        assertEquals(1, MirrorRelay.received.stream().filter(line -> line.startsWith("redirect ")).count());
    }

    /** The mirror screen with no TV, in web mode with mirroring running. */
    private static ScreenMirrorFragment openWebModeRunning() throws Exception {
        MirrorRelay.start(3000); // R.string.mirror_socket_url
        synchronized (MirrorRelay.class) {
            MirrorRelay.received.clear();
        }
        Robolectric.setupContentProvider(InitializationProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenMirrorFragment mirror = (ScreenMirrorFragment) StandInSession.openCastsTile(main, casts -> casts.binding.buttonSix);

        // No TV is connected: web mode, with its code row (picked on the mode switch here; the screen
        // picks it itself once MainActivity's mirror state is set by the service binding).
        mirror.binding.radioThird.performClick();
        assertEquals(CastManager.WEB_MODE, CastManager.displayMode);
        assertEquals(View.VISIBLE, mirror.binding.bottomLayout.getVisibility());

        // The code row and the scan button work only while mirroring runs; starting it needs the
        // capture service, so the screen is put in the running state that the start's callback gives it.
        mirror.updateStartStopUi(true);
        assertTrue(mirror.binding.firstButton.isEnabled());
        return mirror;
    }

    /** The URL the relay received for this code (and what it did with it), waiting up to 10 s. */
    private static String redirectOf(String code) throws InterruptedException {
        for (int waited = 0; waited < 10; waited++) {
            synchronized (MirrorRelay.class) {
                for (String line : MirrorRelay.received) {
                    if (line.startsWith("redirect " + code + " ")) {
                        return line.substring(("redirect " + code + " ").length());
                    }
                }
            }
            StandInSession.idle(1);
        }
        return "";
    }
}
