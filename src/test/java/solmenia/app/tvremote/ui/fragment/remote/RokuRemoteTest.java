package solmenia.app.tvremote.ui.fragment.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import app.ui.binding.ControlPanelBinding;
import app.ui.input.KeyboardInputDialogFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.ui.activity.MainActivity;

/** The Roku remote on the stand-in Roku: keys, power, input, swipe pad, keyboard and voice reach its ECP in order. */
@RunWith(RobolectricTestRunner.class)
public class RokuRemoteTest {

    @Test
    public void keysPowerInputSwipeTypedAndSpokenTextReachTheRokuInOrder() throws Exception {
        MainActivity main = StandInSession.connect("roku", "127.0.0.2").main;
        ControlPanelBinding roku = StandInSession.remoteFragment(main).binding.getLayoutRoku();
        assertEquals(View.VISIBLE, roku.getRoot().getVisibility());
        List<String> expected = new ArrayList<>();
        expected.add("keypress Home"); // sent on connecting

        click(roku.getBtnUp(), expected, "keypress Up");
        click(roku.getReplayButton(), expected, "keypress Select");
        click(roku.getBackButton(), expected, "keypress PowerOff");
        click(roku.getBackButton(), expected, "keypress PowerOn", "keypress Home");
        click(roku.getOkButton(), expected, "keypress InputHDMI1");
        click(roku.getOkButton(), expected, "keypress InputHDMI2");
        click(roku.getBtnVolUp(), expected, "keypress VolumeUp");
        click(roku.getSourceButton(), expected, "launch 551012");

        roku.getInputGroup().getChildAt(1).performClick(); // "Touchpad"
        StandInSession.idle(1);
        View pad = roku.getTouchpadView();
        assertTrue(pad.isShown());
        StandInSession.touch(pad, MotionEvent.ACTION_DOWN, 100, 300);
        StandInSession.touch(pad, MotionEvent.ACTION_MOVE, 100, 100);
        StandInSession.touch(pad, MotionEvent.ACTION_MOVE, 100, 99);
        StandInSession.touch(pad, MotionEvent.ACTION_UP, 100, 99);
        StandInSession.touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
        StandInSession.touch(pad, MotionEvent.ACTION_UP, 100, 100);
        expected.add("keypress Up");
        expected.add("keypress Select");
        awaitReceived(expected);

        KeyboardInputDialogFragment keyboard = StandInSession.openKeyboard(main);
        EditText field = keyboard.editText;
        field.append("h");
        field.append("\u00e9"); // é goes out as e, its combining accent dropped
        field.getText().delete(1, 2);
        expected.add("keypress Lit_h");
        expected.add("keypress Lit_e");
        expected.add("keypress Backspace");
        awaitReceived(expected);
        field.getText().clear();
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // the delete key on an empty field:
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)); // one press, one Backspace
        expected.add("keypress Backspace");
        expected.add("keypress Backspace");
        awaitReceived(expected);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        expected.add("keypress Enter");
        awaitReceived(expected);

        roku.getSearchButton().performClick(); // the voice key
        StandInSession.idle(1);
        StandInSession.closeUpgradeScreen(main);
        Intent speech = shadowOf(main).getNextStartedActivity();
        while (!RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(speech.getAction())) {
            speech = shadowOf(main).getNextStartedActivity();
        }
        ArrayList<String> heard = new ArrayList<>();
        heard.add("ok");
        shadowOf(main).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        expected.add("keypress Lit_o");
        expected.add("keypress Lit_k");
        awaitReceived(expected);
    }

    private static void click(View button, List<String> expected, String... received) throws Exception {
        button.performClick();
        StandInSession.idle(1);
        for (String line : received) {
            expected.add(line);
        }
        awaitReceived(expected);
    }

    /** Waits until the keys and launches the stand-in received are exactly these, in this order. */
    private static void awaitReceived(List<String> expected) throws Exception {
        List<String> got = ecpRequests();
        for (int waited = 0; got.size() < expected.size() && waited < 10; waited++) {
            StandInSession.idle(1);
            got = ecpRequests();
        }
        assertEquals(expected, got);
    }

    private static List<String> ecpRequests() {
        List<String> requests = new ArrayList<>();
        for (String what : StandInSession.received("roku ecp ")) {
            if (what.startsWith("keypress ") || what.startsWith("launch ")) {
                assertTrue(what, what.endsWith(" -> 200"));
                requests.add(what.substring(0, what.length() - " -> 200".length()));
            }
        }
        return requests;
    }

}
