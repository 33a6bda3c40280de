package solmenia.app.tvremote.ui.fragment.casts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static solmenia.app.tvremote.StandInSession.idle;
import static solmenia.app.tvremote.StandInSession.received;

import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.audio.AudioViewPagerFragment;
import solmenia.app.tvremote.ui.fragment.audio.SongsFragment;
import tv.remote.universal.wifiremote.R;

/** The Casts tab's music: songs, albums and artists from the phone; a tapped song plays on the TV. */
@RunWith(RobolectricTestRunner.class)
public class MusicTabTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void songsAlbumsAndArtistsListedAndAnAlbumsSongCastsToTheTv() throws Exception {
        StandInSession session = StandInSession.connect("dlna", "127.0.0.4");
        MainActivity main = session.main;
        MediaShelf shelf = new MediaShelf();
        File folder = temp.getRoot();
        song(shelf, folder, "sea.mp3", 11_000, "Sea", 1, "Waves", 5, "Ana");
        song(shelf, folder, "sand.mp3", 12_000, "Sand", 1, "Waves", 5, "Ana");
        song(shelf, folder, "rain.mp3", 13_000, "Rain", 2, "Clouds", 6, "Ben");

        AudioViewPagerFragment music = (AudioViewPagerFragment) MediaShelf.openTile(main, R.id.btn_audio);
        SongsFragment songs = (SongsFragment) page(music, 0);
        assertEquals(List.of("Rain Ben", "Sand Ana", "Sea Ana"), texts(MediaShelf.rows(songs.binding.itemList, 3), 1, 2));
        RecyclerView artists = list(page(music, 2));
        assertEquals(List.of("Ben", "Ana"), texts(MediaShelf.rows(artists, 2), 0, 0));
        RecyclerView albums = list(page(music, 1));
        assertEquals(List.of("Waves Ana", "Clouds Ben"), texts(MediaShelf.rows(albums, 2), 1, 2));

        // An album's songs, then a tap on one: the TV fetches and plays it.
        MediaShelf.tap(albums, 0);
        assertEquals(R.id.songs_fragment, main.getNavControllerMain().getCurrentDestination().getId());
        SongsFragment album = (SongsFragment) MediaShelf.current(main);
        RecyclerView albumSongs = MediaShelf.rows(album.binding.itemList, 2);
        assertEquals(List.of("Sand Ana", "Sea Ana"), texts(albumSongs, 1, 2));
        MediaShelf.tap(albumSongs, 1);
        for (int waited = 0; received("dlna soap").stream().noneMatch(line -> line.contains("AVTransport Play -> 200")); waited++) {
            assertTrue(String.join("\n", received("dlna soap")), waited < 50);
            idle(1);
        }
        assertTrue(received("dlna soap").stream().anyMatch(line -> line.contains(new File(folder, "sea.mp3").getPath())
                && line.contains("fetched 11000 bytes audio/mp3 (200)")));
    }

    private static void song(MediaShelf shelf, File folder, String file, int size, String title, int albumId, String album,
            int artistId, String artist) throws Exception {
        shelf.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, folder, file, size, "title", title, "is_music", 1,
                "album_id", albumId, "album", album, "artist_id", artistId, "artist", artist, "duration", size, "track", 1);
    }

    /** The pager's page at this position, shown. */
    private static Fragment page(AudioViewPagerFragment music, int position) throws InterruptedException {
        music.binding.viewPager.setCurrentItem(position, false);
        idle(1);
        return music.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static RecyclerView list(Fragment page) {
        return (RecyclerView) ((ViewGroup) page.requireView()).getChildAt(0);
    }

    /** Each row's texts from these two children of the row (the same one twice: that text, in its card). */
    private static List<String> texts(RecyclerView list, int first, int second) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(i).itemView;
            View firstView = row.getChildAt(first);
            String a = String.valueOf(((TextView) (firstView instanceof ViewGroup ? ((ViewGroup) firstView).getChildAt(0) : firstView)).getText());
            rows.add(first == second ? a : a + " " + ((TextView) row.getChildAt(second)).getText());
        }
        return rows;
    }
}
