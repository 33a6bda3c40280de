package solmenia.app.tvremote.ui.fragment.casts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.StandInSession.idle;
import static solmenia.app.tvremote.StandInSession.received;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.gallery.AllMediaFragment;
import solmenia.app.tvremote.ui.fragment.gallery.PhotosFragment;
import solmenia.app.tvremote.ui.fragment.gallery.VideosFragment;
import tv.remote.universal.wifiremote.R;

/** The Casts tab's photos and videos: the phone's albums, an album's items, a tap that casts. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTabTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void albumOpensItsPhotosAndATapStartsTheSlideShowThere() throws Exception {
        StandInSession session = StandInSession.connect("dlna", "127.0.0.4");
        MainActivity main = session.main;
        MediaShelf shelf = new MediaShelf();
        File folder = temp.getRoot();
        File beach1 = shelf.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, folder, "beach1.jpg", 100, "bucket_id", 1, "bucket_display_name", "Beach");
        shelf.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, folder, "home.jpg", 100, "bucket_id", 2, "bucket_display_name", "Home");
        File beach2 = shelf.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, folder, "beach2.jpg", 100, "bucket_id", 1, "bucket_display_name", "Beach");

        PhotosFragment photos = (PhotosFragment) MediaShelf.openTile(main, R.id.btn_photo);
        // The first page, all photos, asks to read them; once allowed it shows every photo.
        MediaShelf.allow(main, Manifest.permission.READ_MEDIA_IMAGES);
        AllMediaFragment all = (AllMediaFragment) photos.getChildFragmentManager().findFragmentByTag("f0");
        MediaShelf.rows(all.binding.recyclerView, 3);
        // The selected tab's label stands out from the strip.
        TabLayout tabs = photos.binding.tabLayout;
        assertNotEquals(((ColorDrawable) tabs.getBackground()).getColor(),
                tabs.getTabTextColors().getColorForState(new int[] {android.R.attr.state_selected}, 0));
        assertEquals(3, all.mediaAdapter.getItemCount());

        // The albums page: newest first, each with its photo count; a tap opens that album.
        photos.binding.viewPager.setCurrentItem(1, false);
        idle(1);
        Fragment albums = photos.getChildFragmentManager().findFragmentByTag("f1");
        RecyclerView albumList = MediaShelf.rows((RecyclerView) ((ViewGroup) albums.requireView()).getChildAt(0), 2);
        assertEquals("Beach 2", albumRow(albumList, 0));
        assertEquals("Home 1", albumRow(albumList, 1));
        MediaShelf.tap(albumList, 0);
        assertEquals(R.id.all_media_fragment, main.getNavControllerMain().getCurrentDestination().getId());
        AllMediaFragment album = (AllMediaFragment) MediaShelf.current(main);
        MediaShelf.tap(MediaShelf.rows(album.binding.recyclerView, 2), 1);

        // A photo opens the slide show at that photo, over the album's photos (newest first).
        Intent slideShow = shadowOf(main).getNextStartedActivity();
        assertEquals("solmenia.app.tvremote.ui.activity.SlidePhotoActivity", slideShow.getComponent().getClassName());
        assertEquals(1, slideShow.getIntExtra("position", -1));
        assertEquals(List.of(beach2.getPath(), beach1.getPath()),
                MainActivity.sharedMediaItems.stream().map(MediaItem::getPath).collect(Collectors.toList()));
    }

    @Test
    public void aTappedVideoPlaysOnTheTv() throws Exception {
        StandInSession session = StandInSession.connect("dlna", "127.0.0.4");
        MainActivity main = session.main;
        MediaShelf shelf = new MediaShelf();
        shelf.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, temp.getRoot(), "clip.mp4", 30_000,
                "bucket_id", 7, "bucket_display_name", "Camera", "duration", 30_000, "_size", 30_000);
        VideosFragment videos = (VideosFragment) MediaShelf.openTile(main, R.id.btn_video);
        MediaShelf.allow(main, Manifest.permission.READ_MEDIA_VIDEO);
        AllMediaFragment all = (AllMediaFragment) videos.getChildFragmentManager().findFragmentByTag("f0");
        MediaShelf.tap(MediaShelf.rows(all.binding.recyclerView, 1), 0);

        for (int waited = 0; received("dlna soap").stream().noneMatch(line -> line.contains("AVTransport Play -> 200")); waited++) {
            assertTrue(String.join("\n", received("dlna soap")), waited < 50);
            idle(1);
        }
        assertTrue(received("dlna soap").stream().anyMatch(line -> line.contains("fetched 30000 bytes video/mp4 (200)")));
        assertEquals(R.id.cast_control_fragment, main.getNavControllerMain().getCurrentDestination().getId());
    }

    /** An album row's texts: its title and photo count. */
    private static String albumRow(RecyclerView list, int position) {
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.getChildAt(1)).getText() + " " + ((TextView) row.getChildAt(2)).getText();
    }
}
