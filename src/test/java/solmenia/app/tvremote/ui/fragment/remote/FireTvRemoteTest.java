package solmenia.app.tvremote.ui.fragment.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.widget.EditText;
import app.cast.CastManager;
import app.pairing.ui.FireTvRemoteManager;
import app.ui.binding.RemoteControlBinding4;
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

/** The Fire TV remote on the stand-in Fire TV: turnstile and PIN pairing (a wrong PIN refused), a held key, play, select, an app button, a held scan, a swipe, typed text, the stored token. */
@RunWith(RobolectricTestRunner.class)
public class FireTvRemoteTest {

    @Test
    public void aWrongPinIsRefusedTheShownOnePairsKeysAndTextReachTheTvAndTheTokenSkipsTheNextPin() throws Exception {
        StandInSession session = StandInSession.connect("firetv", "127.0.0.5");
        MainActivity main = session.main;
        String wrong = shownPin().equals("0000") ? "0001" : "0000";
        enterPin(main, wrong);
        assertTrue(StandInSession.received("firetv api ").contains("pin " + wrong + " -> wrong"));
        assertNull(CastManager.device);
        assertFalse(FireTvRemoteManager.INSTANCE.getPairingDialog().dialog.isShowing()); // the pairing HUD went with the answer

        StandInSession.chooseFirstTv(session.list); // again
        StandInSession.idle(2);
        String pin = shownPin();
        enterPin(main, pin);
        assertTrue(CastManager.device != null);
        String token = null;
        for (String line : StandInSession.received("firetv api ")) {
            if (line.startsWith("pin " + pin + " -> token ")) {
                token = line.substring(("pin " + pin + " -> token ").length());
            }
        }
        assertEquals(token, PreferenceStore.instance.getFireTvTokens().get("127.0.0.5"));

        RemoteControlBinding4 firetv = StandInSession.remoteFragment(main).binding.getLayoutFiretv();
        assertTrue(firetv.getRoot().isShown());
        int from = StandInSession.received("firetv api ").size();
        StandInSession.touch(firetv.getBtnUp(), MotionEvent.ACTION_DOWN, 5, 5); // held
        StandInSession.idle(1);
        StandInSession.touch(firetv.getBtnUp(), MotionEvent.ACTION_UP, 5, 5);
        StandInSession.idle(1);
        KeyboardInputDialogFragment keyboard = StandInSession.openKeyboard(main);
        keyboard.editText.append("h");
        keyboard.editText.append("i");
        StandInSession.idle(2);
        List<String> got = new ArrayList<>(StandInSession.received("firetv api ").subList(from,
                StandInSession.received("firetv api ").size()));
        assertTrue(got.toString(), got.containsAll(List.of("key dpad_up down -> 200", "key dpad_up up -> 200",
                "text h -> 200", "text hi -> 200")));
        assertTrue(got.indexOf("key dpad_up down -> 200") < got.indexOf("key dpad_up up -> 200"));
        assertFalse(got.toString(), got.contains("key backspace -> 200")); // opening the keyboard deletes nothing
        StandInSession.touch(firetv.getPlayButton(), MotionEvent.ACTION_DOWN, 5, 5);
        StandInSession.touch(firetv.getPlayButton(), MotionEvent.ACTION_UP, 5, 5);
        StandInSession.idle(1);
        assertTrue(StandInSession.received("firetv api ").contains("media play -> 200"));
        int taps = StandInSession.received("firetv api ").size();
        firetv.getOkButton().performClick();
        StandInSession.idle(1);
        firetv.getMuteButton().performClick(); // the layout's Netflix button
        StandInSession.idle(2);
        List<String> tapped = StandInSession.received("firetv api ");
        assertEquals(List.of("key select -> 200", "open com.netflix.ninja -> 200"), tapped.subList(taps, tapped.size()));
        StandInSession.touch(firetv.getFastForwardButton(), MotionEvent.ACTION_DOWN, 5, 5); // held
        StandInSession.idle(1);
        StandInSession.touch(firetv.getFastForwardButton(), MotionEvent.ACTION_UP, 5, 5);
        StandInSession.idle(1);
        firetv.getInputGroup().getChildAt(1).performClick(); // "Touchpad"
        StandInSession.idle(1);
        StandInSession.touch(firetv.getTouchpadView(), MotionEvent.ACTION_DOWN, 100, 300);
        StandInSession.touch(firetv.getTouchpadView(), MotionEvent.ACTION_MOVE, 100, 100);
        StandInSession.touch(firetv.getTouchpadView(), MotionEvent.ACTION_MOVE, 100, 99);
        StandInSession.touch(firetv.getTouchpadView(), MotionEvent.ACTION_UP, 100, 99);
        StandInSession.idle(2);
        tapped = StandInSession.received("firetv api ");
        assertEquals(List.of("media scan forward keyDown -> 200", "media scan forward keyUp -> 200", "key dpad_up -> 200"),
                tapped.subList(taps + 2, tapped.size())); // a held scan, then a swipe up

        // A later connect: the stored token goes straight to the TV's apps, no PIN.
        keyboard.dismiss();
        main.onOptionsItemSelected(StandInSession.menuItem(main, R.id.menu_connect));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.idle(1);
        int pins = count("PIN ");
        main.onOptionsItemSelected(StandInSession.menuItem(main, R.id.menu_connect));
        session.chooseTv(shadowOf(main).getNextStartedActivity());
        StandInSession.idle(2);
        assertTrue(CastManager.device != null);
        assertEquals(pins, count("PIN "));
    }

    private static String shownPin() {
        String pin = null;
        for (String line : StandInSession.received("firetv api ")) {
            if (line.startsWith("PIN ")) {
                pin = line.substring(4, 8);
            }
        }
        return pin;
    }

    private static void enterPin(MainActivity main, String pin) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.enter_pairing_code_title), shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.idle(3);
    }

    private static int count(String start) {
        int n = 0;
        for (String line : StandInSession.received("firetv api ")) {
            if (line.startsWith(start)) {
                n++;
            }
        }
        return n;
    }
}
