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
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.ui.activity.MainActivity;
import tv.remote.universal.wifiremote.R;

/** The Sony remote on the stand-in Sony TV: registration by PIN, IRCC keys, a swipe, text; a known phone needs no PIN. */
@RunWith(RobolectricTestRunner.class)
public class SonyRemoteTest {

    @Test
    public void aWrongPinIsRefusedTheRightOneRegistersThenKeysAndTextReachTheTvWithTheCookie() throws Exception {
        StandInSession session = StandInSession.connect("sony", "127.0.0.8");
        MainActivity main = session.main;
        String shown = StandInSession.shownPin("sony http ");
        StandInSession.enterPin(R.string.enter_pairing_code_title, String.format("%04d", (Integer.parseInt(shown) + 1) % 10000));
        assertEquals(main.getString(R.string.wrong_pin), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertNull(CastManager.device);

        main.onOptionsItemSelected(StandInSession.menuItem(main, R.id.menu_connect)); // the device list again
        session.chooseTv(shadowOf(main).getNextStartedActivity());
        StandInSession.enterPin(R.string.enter_pairing_code_title, StandInSession.shownPin("sony http "));
        List<String> sony = StandInSession.received("sony http ");
        String registered = sony.get(sony.size() - 1);
        assertTrue(registered, registered.matches("register TVRemote:-?\\d+ with PIN \\d{4}, cookie [0-9a-f]+ -> 200"));

        RemoteControlBinding2 layout = StandInSession.remoteFragment(main).binding.getLayoutSony();
        assertTrue(layout.getRoot().isShown());
        int from = StandInSession.received("sony http ").size();
        for (View button : new View[] {StandInSession.key(layout.getRoot(), "OK"), layout.getBtnUp(), layout.getBtnVolUp(), layout.powerButton, layout.homeButton}) {
            button.performClick();
            StandInSession.idle(1);
        }
        View swipe = layout.divider2;
        StandInSession.touch(swipe, MotionEvent.ACTION_DOWN, 100, 300);
        StandInSession.touch(swipe, MotionEvent.ACTION_MOVE, 100, 100);
        StandInSession.touch(swipe, MotionEvent.ACTION_MOVE, 100, 99);
        StandInSession.touch(swipe, MotionEvent.ACTION_UP, 100, 99);
        StandInSession.idle(1);
        assertTrue(StandInSession.menuItem(main, R.id.menu_keyboard).isVisible()); // the TV known by its DLNA service takes text
        KeyboardInputDialogFragment keyboard = StandInSession.openKeyboard(main);
        keyboard.editText.append("say \"hi\"");
        ((androidx.appcompat.app.AlertDialog) keyboard.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.idle(1);
        List<String> got = new ArrayList<>(StandInSession.received("sony http "));
        got = got.subList(from, got.size());
        got.removeIf(line -> !line.startsWith("ircc ") && !line.startsWith("text "));
        assertEquals(List.of("ircc AAAAAgAAAJcAAABKAw== -> 200", "ircc AAAAAgAAAJcAAABPAw== -> 200", "ircc AAAAAQAAAAEAAAASAw== -> 200",
                "ircc AAAAAQAAAAEAAAAJAw== -> 200", "ircc AAAAAgAAAJcAAAAjAw== -> 200",
                "ircc AAAAAgAAAJcAAABPAw== -> 200", "text say \"hi\" -> 200"), got);

        session.reconnect();
        got = new ArrayList<>(StandInSession.received("sony http "));
        got.removeIf(line -> !line.startsWith("register "));
        assertTrue(got.get(got.size() - 1), got.get(got.size() - 1).matches("register TVRemote:-?\\d+, known, cookie [0-9a-f]+ -> 200"));
        assertTrue(layout.getRoot().isShown());
    }
}
