package solmenia.app.tvremote.ui.fragment.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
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

/** The Samsung remote on the stand-in Samsung TV: allowance and token, keys, a default app, swipe, touchpad, text. */
@RunWith(RobolectricTestRunner.class)
public class SamsungRemoteTest {

    @Test
    public void allowanceThenKeysSwipeTouchpadAndTextReachTheTvAndTheTokenSkipsTheNextAllowance() throws Exception {
        StandInSession session = StandInSession.connect("samsung", "127.0.0.7");
        MainActivity main = session.main;
        StandInSession.idle(1);
        Dialog wait = waitAllowanceDialog(main);
        assertFalse(wait.isShowing()); // shown while the TV asked its user, closed when it accepted
        String token = issuedToken();
        assertEquals(token, PreferenceStore.instance.getSsConnectedTokens().get("127.0.0.7"));

        RemoteControlBinding2 samsung = StandInSession.remoteFragment(main).binding.getLayoutSamsung();
        samsung.getBtnUp().performClick();
        samsung.getBtnVolUp().performClick();
        samsung.sourceButton.performClick();
        samsung.backButtonImage.performClick(); // one of the three default apps
        for (String label : new String[] {"OK", "SOURCE", "RETURN", "EXIT"}) { // each key as labelled
            StandInSession.key(samsung.getRoot(), label).performClick();
        }
        View swipe = samsung.divider2;
        StandInSession.touch(swipe, MotionEvent.ACTION_DOWN, 100, 300);
        StandInSession.touch(swipe, MotionEvent.ACTION_MOVE, 100, 100);
        StandInSession.touch(swipe, MotionEvent.ACTION_MOVE, 100, 99);
        StandInSession.touch(swipe, MotionEvent.ACTION_UP, 100, 99);
        View pad = samsung.divider;
        StandInSession.touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
        StandInSession.touch(pad, MotionEvent.ACTION_MOVE, 120, 130);
        StandInSession.touch(pad, MotionEvent.ACTION_MOVE, 130, 140);
        StandInSession.touch(pad, MotionEvent.ACTION_UP, 130, 140);
        StandInSession.touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
        StandInSession.touch(pad, MotionEvent.ACTION_UP, 100, 100);

        assertTrue(StandInSession.menuItem(main, R.id.menu_keyboard).isVisible()); // the TV known by its DLNA service takes text
        KeyboardInputDialogFragment keyboard = StandInSession.openKeyboard(main);
        keyboard.editText.append("Hi é");
        ((androidx.appcompat.app.AlertDialog) keyboard.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.idle(1);

        List<String> commands = commands();
        assertEquals(List.of("key KEY_UP", "key KEY_VOLUP", "key KEY_MUTE", "launch 3201807016597 NATIVE_LAUNCH",
                "key KEY_ENTER", "key KEY_SOURCE", "key KEY_RETURN", "key KEY_EXIT", "key KEY_UP",
                "mouse move 27 42", "mouse move 13 13", "key KEY_ENTER", "text Hi é"), commands);

        session.reconnect();
        List<String> connects = new ArrayList<>();
        for (String line : StandInSession.received("samsung ws ")) {
            if (line.contains("allowance asked") || line.contains("-> ms.channel.connect")) {
                connects.add(line);
            }
        }
        assertEquals(3, connects.size());
        assertEquals("connect TV Remote with token " + token + ", issued here -> ms.channel.connect", connects.get(2));
    }

    private static List<String> commands() {
        List<String> commands = new ArrayList<>();
        for (String line : StandInSession.received("samsung ws ")) {
            if (line.startsWith("key ") || line.startsWith("mouse ") || line.startsWith("text ") || line.startsWith("launch ")) {
                commands.add(line);
            }
        }
        return commands;
    }

    private static String issuedToken() {
        for (String line : StandInSession.received("samsung ws ")) {
            if (line.startsWith("allowance given")) {
                return line.replaceFirst("^.*token (\\d+) .*$", "$1");
            }
        }
        throw new AssertionError("the TV gave no allowance");
    }

    private static Dialog waitAllowanceDialog(MainActivity main) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && main.getString(R.string.wait_allowance)
                    .equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                return dialog;
            }
        }
        throw new AssertionError("no wait-allowance dialog was shown");
    }

}
