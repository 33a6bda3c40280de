package solmenia.app.tvremote.ui.fragment.casts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.StandInSession.idle;
import static solmenia.app.tvremote.StandInSession.menuItem;
import static solmenia.app.tvremote.StandInSession.received;

import android.widget.SeekBar;
import app.cast.CastManager;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import remote.MediaType;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.ui.fragment.sellero.SelleRoFragment;
import tv.remote.universal.wifiremote.R;

/** The cast control screen, opened by a video cast, drives the stand-in DLNA renderer. */
@RunWith(RobolectricTestRunner.class)
public class CastControlTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void videoCastPausedSoughtTurnedUpAndClosed() throws Exception {
        StandInSession session = StandInSession.connect("dlna", "127.0.0.4");
        File video = temp.newFile("trailer.mp4");
        Files.write(video.toPath(), new byte[60_000]); // 60 s on the stand-in renderer
        session.main.openMediaItem(new ArrayList<>(List.of(new MediaItem("trailer.mp4", video.getPath(), null, MediaType.VIDEO))), 0);
        idle(1); // the screen opens
        waitFor(1, "SetAVTransportURI http", "fetched 60000 bytes video/mp4 (200) -> 200");
        waitFor(1, "AVTransport Play -> 200");
        assertEquals(R.id.cast_control_fragment, session.main.getNavControllerMain().getCurrentDestination().getId());
        assertEquals("trailer.mp4", session.main.getSupportActionBar().getTitle().toString());
        SelleRoFragment control = (SelleRoFragment) session.main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();

        // Polled from the renderer: the duration (and the volume it keeps, 20 of 100).
        for (int waited = 0; !control.binding.textElapsed.getText().toString().equals("1:00"); waited++) {
            assertTrue(waited < 20);
            idle(1);
        }
        assertEquals(20, control.binding.seekBarProgress.getProgress());

        control.binding.buttonNext.performClick(); // play/pause while playing
        waitFor(1, "AVTransport Pause -> 200");

        SeekBar position = control.binding.seekBarVolume;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(position).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(position);
        position.setProgress(20_000);
        drag.onStopTrackingTouch(position);
        waitFor(1, "AVTransport Seek REL_TIME 0:00:20 -> 200");
        control.binding.buttonPrevious.performClick(); // forward 10 s
        waitFor(1, "AVTransport Seek REL_TIME 0:00:30 -> 200");
        control.binding.buttonShuffle.performClick(); // back 10 s
        waitFor(2, "AVTransport Seek REL_TIME 0:00:20 -> 200");
        idle(2);
        assertEquals("0:20", control.binding.textDuration.getText().toString());

        SeekBar volume = control.binding.seekBarProgress;
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 45, true);
        waitFor(1, "RenderingControl SetVolume 45 -> 200");

        assertNotNull(menuItem(session.main, R.id.menu_close));
        session.main.onOptionsItemSelected(menuItem(session.main, R.id.menu_close));
        waitFor(1, "AVTransport Stop -> 200");
        assertEquals(null, CastManager.session);
    }

    /** Waits until that many of the renderer's lines hold all the parts. */
    static void waitFor(int times, String... parts) throws InterruptedException {
        for (int waited = 0; ; waited++) {
            long found = received("dlna soap").stream().filter(line -> List.of(parts).stream().allMatch(line::contains)).count();
            if (found >= times) {
                return;
            }
            assertTrue("no " + String.join(" ", parts) + " in\n" + String.join("\n", received("dlna soap")), waited < 100);
            idle(1);
        }
    }
}
