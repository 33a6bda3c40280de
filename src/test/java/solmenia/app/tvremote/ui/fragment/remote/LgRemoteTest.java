package solmenia.app.tvremote.ui.fragment.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import standin.tv.StandInTvs;
import tv.remote.universal.wifiremote.R;

/** The LG webOS remote on the stand-in LG TV: PIN pairing, keys, mute, 3D, the input picker, touchpad, text. */
@RunWith(RobolectricTestRunner.class)
public class LgRemoteTest {

    @Test
    public void aWrongPinFailsTheRightOnePairsThenKeysInputMouseAndTextReachTheTv() throws Exception {
        StandInSession session = StandInSession.connect("lg", "127.0.0.3");
        MainActivity main = session.main;
        StandInSession.enterPin(R.string.enter_pairing_code_on_tv, "000001"); // not the PIN the TV shows (that has 6 random digits, never this one twice)
        assertNull(CastManager.device);
        assertTrue(ssap().contains("pin 000001 -> wrong, closed"));

        main.onOptionsItemSelected(StandInSession.menuItem(main, R.id.menu_connect)); // the device list again
        session.chooseTv(shadowOf(main).getNextStartedActivity());
        String shown = StandInSession.shownPin("lg ssap ");
        StandInSession.enterPin(R.string.enter_pairing_code_on_tv, shown);
        assertTrue(ssap().get(ssap().size() - 1).startsWith("pin " + shown + " -> registered key "));

        RemoteControlBinding2 lg = StandInSession.remoteFragment(main).binding.getLayoutLg();
        assertTrue(lg.getRoot().isShown());
        int from = ssap().size();
        assertTrue(lg.divider3.isShown()); // a TV with pointer control opens on its pad, with the pad area's keys
        StandInSession.key(lg.getRoot(), "Back").performClick();
        StandInSession.key(lg.getRoot(), "EXIT").performClick();
        lg.inputGroup.getChildAt(0).performClick(); // the buttons
        StandInSession.idle(1);
        StandInSession.key(lg.getRoot(), "OK").performClick();
        for (View button : new View[] {lg.getBtnUp(), lg.getBtnVolUp(), lg.sourceButton, lg.prevButton, lg.gridImage}) {
            button.performClick(); // up, volume up, mute toggle, 3D toggle, YouTube
            StandInSession.idle(1);
        }
        lg.downButton.performClick(); // the input key: the TV's inputs to choose from
        StandInSession.idle(1);
        AlertDialog inputs = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.select_an_input), shadowOf(inputs).getTitle().toString());
        shadowOf(inputs).clickOnItem(1); // HDMI 2
        inputs.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.idle(1);
        View pad = lg.divider3;
        touch(pad, MotionEvent.ACTION_DOWN, 1, 100, 100);
        touch(pad, MotionEvent.ACTION_MOVE, 1, 120, 130);
        touch(pad, MotionEvent.ACTION_UP, 1, 120, 130);
        touch(pad, MotionEvent.ACTION_DOWN, 1, 100, 100);
        touch(pad, MotionEvent.ACTION_UP, 1, 100, 100);
        touch(pad, MotionEvent.ACTION_DOWN, 1, 100, 100);
        touch(pad, MotionEvent.ACTION_MOVE, 2, 120, 130); // two fingers: a scroll
        touch(pad, MotionEvent.ACTION_UP, 1, 120, 130);
        touch(pad, MotionEvent.ACTION_DOWN, 1, 100, 100);
        touch(pad, MotionEvent.ACTION_MOVE, 1, 140, 104); // a near-level drag moves too, with no click
        touch(pad, MotionEvent.ACTION_UP, 1, 140, 104);
        StandInSession.idle(1);

        KeyboardInputDialogFragment keyboard = StandInSession.openKeyboard(main);
        EditText field = keyboard.editText;
        field.append("o");
        field.append("k");
        field.getText().delete(1, 2);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StandInSession.idle(2);

        List<String> got = new ArrayList<>(ssap().subList(from, ssap().size()));
        got.removeIf(line -> line.startsWith("GET ") || line.startsWith("com.webos.service.networkinput/"));
        assertEquals(List.of("button BACK", "button EXIT", "button ENTER", "button UP", "audio/volumeUp -> 200",
                "audio/getStatus -> 200", "audio/setMute {\"mute\":true} -> 200",
                "com.webos.service.tv.display/get3DStatus -> 200", "com.webos.service.tv.display/set3DOn -> 200",
                "system.launcher/launch {\"id\":\"youtube.leanback.v4\"} -> 200",
                "tv/getExternalInputList -> 200", "tv/switchInput {\"inputId\":\"HDMI_2\"} -> 200",
                "move 27 42", "click", "scroll 20 30", "move 58 5",
                "com.webos.service.ime/registerRemoteKeyboard -> 200",
                "com.webos.service.ime/insertText {\"text\":\"o\",\"replace\":0} -> 200",
                "com.webos.service.ime/insertText {\"text\":\"k\",\"replace\":0} -> 200",
                "com.webos.service.ime/deleteCharacters {\"count\":1} -> 200",
                "com.webos.service.ime/sendEnterKey -> 200"), got);
    }

    /** What the LG TV received on its SSAP and pointer sockets, in order. */
    private static List<String> ssap() {
        List<String> lines = new ArrayList<>();
        synchronized (StandInTvs.class) {
            for (String line : StandInTvs.received) {
                if (line.startsWith("lg ssap ") || line.startsWith("lg pointer ")) {
                    lines.add(line.substring(line.indexOf(": ") + 2));
                }
            }
        }
        return lines;
    }

    private static void touch(View view, int action, int fingers, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + 100 * i;
            coords[i].y = y;
        }
        MotionEvent event = MotionEvent.obtain(now, now, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

}
