package solmenia.app.tvremote.ui.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.StandInSession.idle;
import static solmenia.app.tvremote.StandInSession.received;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ThumbnailItemBinding;
import app.util.PreferenceStore;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment;
import solmenia.app.tvremote.ui.fragment.youtube.YouTubeFragment;
import standin.google.CustomSearchServer;
import standin.google.YouTubeServer;
import tv.remote.universal.wifiremote.R;

/** The Casts tab's YouTube search: videos with titles, channels and thumbnails, more on scroll, a tap plays one on the TV (with none connected, opens the device list), no video shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeSearchTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void searchScrollForMorePlayOnTheTvAndNothingFound() throws Exception {
        File videos = temp.newFolder("videos");
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            String id = String.format("cat%02d", i);
            list.append(id).append("\tFunny cat ").append(i).append("\tCat channel ").append(i % 3).append('\n');
            try (FileOutputStream out = new FileOutputStream(new File(videos, id + ".jpg"))) {
                Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        Files.writeString(videos.toPath().resolve("videos.tsv"), list.append("bird01\tA bird\tBirds\n"));
        Files.write(videos.toPath().resolve("cat02.mp4"), new byte[20_000]);
        String root = YouTubeServer.start(videos.toPath());
        System.setProperty("youtube.root", root);
        System.setProperty("youtube.web.root", root);
        System.setProperty("keys.nativeGoogleKeyApi", "test-key");
        StandInSession session = StandInSession.connect("dlna", "127.0.0.4");
        MainActivity main = session.main;
        main.findViewById(R.id.navigation_casts).performClick();
        idle(1);
        CastsFragment casts = (CastsFragment) ImageSearchTest.shown(main);
        PreferenceStore.instance.put(Boolean.TRUE, "upgraded_premium"); // the tile is for premium users
        casts.binding.buttonNine.performClick();
        idle(1);
        YouTubeFragment screen = (YouTubeFragment) ImageSearchTest.shown(main);

        // The first page of 30, each row with its title, channel and thumbnail.
        ImageSearchTest.search(main, "cat");
        assertEquals(30, screen.youtubeAdapter.getItemCount());
        RecyclerView rows = screen.binding.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1200);
        ThumbnailItemBinding first = (ThumbnailItemBinding) androidx.databinding.DataBindingUtil.getBinding(
                rows.findViewHolderForAdapterPosition(0).itemView);
        first.executePendingBindings();
        assertEquals("Funny cat 1", first.primaryText.getText().toString());
        assertEquals("Cat channel 1", first.secondaryText.getText().toString());
        idle(2);
        assertTrue(CustomSearchServer.received.contains("GET /vi/cat01/mqdefault.jpg -> 200"));

        // Scrolling near the end brings the next page, by the first page's token.
        rows.layout(0, 0, 1080, 1200);
        rows.scrollBy(0, 1500);
        idle(2);
        assertEquals(40, screen.youtubeAdapter.getItemCount());
        assertTrue(CustomSearchServer.received.stream().anyMatch(line -> line.contains("pageToken=page30")));

        // A tap plays the video on the TV: its watch page gives the stream the renderer fetches.
        rows.scrollToPosition(0);
        rows.layout(0, 0, 1080, 1200);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        for (int waited = 0; received("dlna soap").stream().noneMatch(line -> line.contains(
                "SetAVTransportURI " + root + "videoplayback/cat02.mp4, fetched 20000 bytes video/mp4 (200)")); waited++) {
            assertTrue(String.join("\n", received("dlna soap")), waited < 50);
            idle(1);
        }

        // Disconnected (the toolbar's connect action, confirmed), a tap opens the device list.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_connect));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(1);
        assertEquals(ListDeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // No video for a word: the empty state.
        ImageSearchTest.search(main, "dog");
        assertEquals(View.VISIBLE, screen.binding.titleView.getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
    }
}
