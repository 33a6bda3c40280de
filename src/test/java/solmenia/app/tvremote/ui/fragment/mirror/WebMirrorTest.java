package solmenia.app.tvremote.ui.fragment.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.startup.InitializationProvider;
import app.cast.CastManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.ui.activity.MainActivity;
import standin.mirror.MirrorRelay;
import tv.remote.universal.wifiremote.R;

/** Web mirroring: the code a TV's browser shows, typed on the phone, goes to the relay with this phone's stream address. */
@RunWith(RobolectricTestRunner.class)
public class WebMirrorTest {

    @Test
    public void theCodeTypedInWebModeReachesTheRelayWithThePhonesAddress() throws Exception {
        MirrorRelay.start(3000); // R.string.mirror_socket_url
        Robolectric.setupContentProvider(InitializationProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenMirrorFragment mirror = (ScreenMirrorFragment) StandInSession.openCastsTile(main, casts -> casts.binding.buttonSix);

        // No TV is connected: web mode, with its code row (picked on the mode switch here; the screen
        // picks it itself once MainActivity's mirror state is set by the service binding).
        mirror.binding.radioThird.performClick();
        assertEquals(CastManager.WEB_MODE, CastManager.displayMode);
        assertEquals(View.VISIBLE, mirror.binding.bottomLayout.getVisibility());

        // The code row works only while mirroring runs; starting it needs the capture service, so
        // the screen is put in the running state that the start's callback gives it.
        mirror.updateStartStopUi(true);
        assertTrue(mirror.binding.firstButton.isEnabled());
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

        List<String> redirects = new ArrayList<>();
        for (int waited = 0; redirects.isEmpty() && waited < 10; waited++) {
            StandInSession.idle(1);
            synchronized (MirrorRelay.class) {
                MirrorRelay.received.stream().filter(line -> line.startsWith("redirect 4821 ")).forEach(redirects::add);
            }
        }
        assertEquals(1, redirects.size());
        assertTrue(redirects.get(0), redirects.get(0).matches("redirect 4821 http://[0-9.]+:8181 .*"));
    }
}
