package solmenia.app.tvremote.ui.fragment.casts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static solmenia.app.tvremote.StandInSession.idle;
import static solmenia.app.tvremote.StandInSession.waitFor;
import static solmenia.app.tvremote.StandInSession.received;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import app.cast.CastManager;
import app.viewmodel.MediaListViewModel;
import com.connectsdk.service.capability.MediaControl;
import java.io.File;
import java.io.FileOutputStream;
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
import tv.remote.universal.wifiremote.R;

/** Casting from the phone to the stand-in DLNA renderer, through the app's media server. */
@RunWith(RobolectricTestRunner.class)
public class CastMediaTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void photoTurnedUprightAndVideoPausedAndSought() throws Exception {
        StandInSession session = StandInSession.connect("dlna", "127.0.0.4");
        session.main.findViewById(R.id.navigation_casts).performClick();
        idle(1);
        CastsFragment casts = (CastsFragment) session.main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // A free user's photo tile opens its screen (the ad manager has no ad to show here).
        casts.binding.buttonSeven.performClick();
        idle(1);
        assertEquals(R.id.photos_fragment, session.main.getNavControllerMain().getCurrentDestination().getId());

        // A photo taken sideways (EXIF orientation 6): the slide show's cast re-encodes it upright,
        // and the renderer fetches that copy from the app's server.
        File photo = temp.newFile("beach.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        MediaListViewModel slides = new MediaListViewModel();
        slides.mediaList = new ArrayList<>(List.of(new MediaItem("beach.jpg", photo.getPath(), null, MediaType.IMAGE)));
        slides.playCurrent();
        waitFor("dlna soap", "AVTransport Play -> 200");
        String served = CastManager.mediaServer.filePath;
        assertEquals(new File(session.main.getCacheDir(), "beach.jpg").getPath(), served);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(served, bounds);
        assertEquals(List.of(20, 40), List.of(bounds.outWidth, bounds.outHeight));
        assertTrue(String.join("\n", received("dlna soap")), received("dlna soap").stream().anyMatch(line -> line.matches(
                "AVTransport SetAVTransportURI http://[0-9.]+:8090" + served + ", fetched " + new File(served).length()
                        + " bytes image/jpeg \\(200\\) -> 200")));

        // A video: played on the renderer, and controlled through the MediaControl the cast keeps.
        File video = temp.newFile("clip.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[60_000]); // 60 s on the stand-in renderer
        session.main.getViewModelMain().castMedia(new MediaItem("clip.mp4", video.getPath(), null, MediaType.VIDEO));
        waitFor("dlna soap", "SetAVTransportURI http", "fetched 60000 bytes video/mp4 (200) -> 200");
        for (int waited = 0; CastManager.mediaControl == null; waited++) {
            assertTrue(waited < 50);
            idle(1);
        }
        MediaControl control = CastManager.mediaControl;
        control.pause(null);
        waitFor("dlna soap", "AVTransport Pause -> 200");
        control.seek(30_000, null);
        waitFor("dlna soap", "AVTransport Seek REL_TIME 0:00:30 -> 200");
        Long[] position = new Long[1];
        control.getPosition(new MediaControl.PositionListener() {
            @Override
            public void onSuccess(Object object) {
                position[0] = (Long) object;
            }

            @Override
            public void onError(com.connectsdk.service.command.ServiceCommandError error) {
            }
        });
        for (int waited = 0; position[0] == null; waited++) {
            assertTrue(waited < 50);
            idle(1);
        }
        assertEquals(Long.valueOf(30_000), position[0]);
    }

    /** Waits for a line of the stand-in's log (from the lines with this prefix) holding all the parts. */}
