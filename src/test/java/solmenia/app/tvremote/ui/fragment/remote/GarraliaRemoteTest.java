package solmenia.app.tvremote.ui.fragment.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import app.cast.CastManager;
import app.ui.binding.RemoteControlBinding2;
import app.ui.input.KeyboardInputDialogFragment;
import app.util.PreferenceStore;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.ui.activity.MainActivity;
import tv.remote.universal.wifiremote.R;

/** The Garralia remote on the stand-in Garralia TV: PIN pairing with a retry, keys, an app, a swipe, text; the token skips the PIN next time. */
@RunWith(RobolectricTestRunner.class)
public class GarraliaRemoteTest {

    @Test
    public void aWrongPinIsRetriedTheRightOnePairsThenKeysAppsAndTextReachTheTvAndTheTokenConnectsNextTime() throws Exception {
        StandInSession session = StandInSession.connect("garralia", "127.0.0.9");
        MainActivity main = session.main;
        AlertDialog pinDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        pinDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // cancel: the TV stops asking
        StandInSession.idle(1);
        assertEquals("pairing cancel -> 200", last());
        assertNull(CastManager.device);
        main.onOptionsItemSelected(StandInSession.menuItem(main, R.id.menu_connect)); // the device list again
        session.chooseTv(shadowOf(main).getNextStartedActivity());
        String shown = StandInSession.shownPin("garralia api ");
        StandInSession.enterPin(R.string.enter_pairing_code_title, String.format("%04d", (Integer.parseInt(shown) + 1) % 10000));
        AlertDialog wrong = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.wrong_pin), shadowOf(wrong).getMessage().toString());
        wrong.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // try again
        StandInSession.idle(1);
        StandInSession.enterPin(R.string.enter_pairing_code_title, shown);
        String token = last().replaceFirst("^pin " + shown + " -> token ([0-9a-f]+) -> 200$", "$1");
        assertEquals(token, PreferenceStore.instance.getGarraliaConnectedTokens().get("127.0.0.9"));

        RemoteControlBinding2 layout = StandInSession.remoteFragment(main).binding.getLayoutGarralia();
        assertTrue(layout.getRoot().isShown());
        int from = StandInSession.received("garralia api ").size();
        for (View button : new View[] {StandInSession.key(layout.getRoot(), "OK"), layout.getBtnUp(), layout.getBtnVolUp(), layout.numberOneButton, layout.settingsImage}) {
            button.performClick(); // OK (the d-pad centre), up, volume up, 6, Netflix
            StandInSession.idle(1);
        }
        View swipe = layout.divider2;
        StandInSession.touch(swipe, MotionEvent.ACTION_DOWN, 100, 100);
        StandInSession.touch(swipe, MotionEvent.ACTION_MOVE, 300, 100);
        StandInSession.touch(swipe, MotionEvent.ACTION_MOVE, 301, 100);
        StandInSession.touch(swipe, MotionEvent.ACTION_UP, 301, 100);
        StandInSession.idle(1);
        KeyboardInputDialogFragment keyboard = StandInSession.openKeyboard(main);
        keyboard.editText.append("o");
        keyboard.editText.append("k");
        StandInSession.idle(2);
        List<String> got = new ArrayList<>(StandInSession.received("garralia api "));
        assertEquals(List.of("key 3 2 KEYPRESS -> 200", "key 3 8 KEYPRESS -> 200", "key 5 1 KEYPRESS -> 200", "key 0 54 KEYPRESS -> 200", "launch 3 1 -> 200",
                "key 3 7 KEYPRESS -> 200", "key 0 111 KEYPRESS -> 200", "key 0 107 KEYPRESS -> 200"), got.subList(from, got.size()));

        session.reconnect();
        assertEquals("inputs -> 200", last());
        assertTrue(layout.getRoot().isShown());
    }

    /** What the Garralia TV received last. */
    private static String last() {
        List<String> api = StandInSession.received("garralia api ");
        return api.get(api.size() - 1);
    }
}
