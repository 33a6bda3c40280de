package solmenia.app.tvremote.ui.fragment.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import app.ui.binding.RemoteControlBinding2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.ui.activity.MainActivity;
import tv.remote.universal.wifiremote.R;

/** The Android TV remote on the stand-in Android TV: PIN pairing (a wrong PIN refused), keys, a swipe and an app link; the paired certificates skip the PIN next time. */
@RunWith(RobolectricTestRunner.class)
public class AndroidTvRemoteTest {

    @Test
    public void aWrongPinIsRefusedTheRightOnePairsThenKeysASwipeAndAnAppLinkReachTheTvAndALaterConnectNeedsNoPin() throws Exception {
        StandInSession session = StandInSession.connect("androidtv", "127.0.0.10");
        MainActivity main = session.main;
        String shown = waitForPin(null);
        String wrongPin = String.format("%02X", Integer.parseInt(shown.substring(0, 2), 16) ^ 1) + shown.substring(2);
        StandInSession.enterPin(R.string.enter_pairing_code_title, wrongPin);
        StandInSession.idle(1);
        AlertDialog wrong = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.wrong_pin), shadowOf(wrong).getMessage().toString());
        assertEquals("secret -> wrong PIN", last("androidtv pairing "));
        wrong.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StandInSession.chooseFirstTv(session.list); // the TV again: a new PIN
        StandInSession.enterPin(R.string.enter_pairing_code_title, waitForPin(shown));
        StandInSession.idle(3);
        assertEquals("secret -> paired TV Remote", last("androidtv pairing "));
        assertEquals(List.of("connected", "remote_configure 622 " + Build.MODEL + " " + Build.MANUFACTURER, "remote_set_active 622",
                "remote_ping_response 1"), remote().subList(0, 4));

        RemoteControlBinding2 layout = StandInSession.remoteFragment(main).binding.getLayoutAndroidtv();
        assertTrue(layout.getRoot().isShown());
        for (View button : new View[] {StandInSession.key(layout.getRoot(), "OK"), layout.getBtnUp(), layout.getBtnVolUp(), layout.settingsImage}) {
            button.performClick(); // OK (the d-pad centre), up, volume up, Netflix
            StandInSession.idle(1);
        }
        View swipe = layout.divider2;
        StandInSession.touch(swipe, MotionEvent.ACTION_DOWN, 100, 100);
        StandInSession.touch(swipe, MotionEvent.ACTION_MOVE, 300, 100);
        StandInSession.touch(swipe, MotionEvent.ACTION_MOVE, 301, 100);
        StandInSession.touch(swipe, MotionEvent.ACTION_UP, 301, 100);
        StandInSession.touch(swipe, MotionEvent.ACTION_DOWN, 100, 100);
        StandInSession.touch(swipe, MotionEvent.ACTION_UP, 100, 100);
        StandInSession.idle(1);
        List<String> sent = new ArrayList<>();
        for (String line : remote()) {
            if (line.startsWith("remote_key_inject") || line.startsWith("remote_app_link")) {
                sent.add(line);
            }
        }
        assertEquals(List.of("remote_key_inject 66 SHORT", "remote_key_inject 19 SHORT", "remote_key_inject 24 SHORT",
                "remote_app_link_launch_request https://www.netflix.com/title.*", "remote_key_inject 22 SHORT",
                "remote_key_inject 66 SHORT"), sent);

        session.reconnect();
        StandInSession.idle(2);
        assertEquals(2, StandInSession.received("androidtv pairing ").stream().filter(line -> line.endsWith(" shown")).count());
        assertEquals(2, remote().stream().filter("connected"::equals).count());
        assertTrue(layout.getRoot().isShown());
    }

    /** The PIN the TV shows once it is other than the one before, its dialog open in the app. */
    private static String waitForPin(String before) throws InterruptedException {
        for (int waited = 0; waited < 20; waited++) {
            String shown = StandInSession.shownPin("androidtv pairing ");
            if (shown != null && !shown.equals(before)) {
                StandInSession.idle(1); // the app's dialog for it
                return shown;
            }
            StandInSession.idle(1);
        }
        throw new AssertionError("no PIN shown");
    }

    /** What the Android TV received on its remote channel from clients that passed its handshake. */
    private static List<String> remote() {
        List<String> lines = new ArrayList<>(StandInSession.received("androidtv remote "));
        lines.removeIf(line -> line.startsWith("closed ("));
        return lines;
    }

    /** What the Android TV received last on that channel. */
    private static String last(String prefix) {
        List<String> lines = StandInSession.received(prefix);
        return lines.get(lines.size() - 1);
    }
}
