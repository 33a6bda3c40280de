package solmenia.app.tvremote.ui.fragment.casts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.StandInSession.idle;
import static solmenia.app.tvremote.StandInSession.received;
import static solmenia.app.tvremote.ui.fragment.casts.CastControlTest.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import app.cast.CastManager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import remote.MediaType;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.ui.activity.SlidePhotoActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity;
import tv.remote.universal.wifiremote.R;

/** The slide show casts its photos in turn to the stand-in DLNA renderer. */
@RunWith(RobolectricTestRunner.class)
public class SlideShowTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void photosCastOnTimerAndButtonsUntilPaused() throws Exception {
        StandInSession session = StandInSession.connect("dlna", "127.0.0.4");
        session.main.openMediaItem(photos(), 0);
        Intent open = shadowOf(session.main).getNextStartedActivity();
        SlidePhotoActivity slides = Robolectric.buildActivity(SlidePhotoActivity.class, open).setup().get();
        waitFor(1, "/a.jpg, fetched");
        idle(1);
        assertEquals(1, received("dlna soap").stream().filter(line -> line.contains("/a.jpg, fetched")).count());

        // A free user: the show stands paused behind the upgrade screen until play is tapped.
        assertEquals(UpgradePremiumActivity.class.getName(), shadowOf(slides).getNextStartedActivity().getComponent().getClassName());
        slides.binding.playButton.performClick();
        waitFor(1, "/b.jpg, fetched"); // 7.5 s later
        slides.binding.nextButton.performClick();
        waitFor(1, "/c.jpg, fetched");
        slides.binding.previousButton.performClick();
        waitFor(2, "/b.jpg, fetched");

        slides.binding.playButton.performClick(); // pause
        int cast = received("dlna soap").size();
        idle(9);
        assertEquals(1, slides.binding.viewPager.getCurrentItem());
        assertEquals(0, received("dlna soap").stream().skip(cast).filter(line -> line.contains("SetAVTransportURI")).count());
    }

    @Test
    public void aTappedThirdPhotoIsCastAtOnceUnderItsBarWhoseCloseStopsTheCast() throws Exception {
        StandInSession session = StandInSession.connect("dlna", "127.0.0.4");
        session.main.openMediaItem(photos(), 2);
        SlidePhotoActivity slides = Robolectric.buildActivity(SlidePhotoActivity.class, shadowOf(session.main).getNextStartedActivity()).setup().get();
        waitFor(1, "/c.jpg, fetched"); // the show stands paused behind the upgrade screen: no timer moves it on
        assertEquals("c.jpg", slides.getSupportActionBar().getTitle().toString());
        slides.findViewById(R.id.menu_close).performClick();
        assertNull(CastManager.session);
        assertTrue(slides.isFinishing());
    }

    private ArrayList<MediaItem> photos() throws Exception {
        ArrayList<MediaItem> photos = new ArrayList<>();
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
            File photo = temp.newFile(name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(new MediaItem(name, photo.getPath(), null, MediaType.IMAGE));
        }
        return photos;
    }
}
