package solmenia.app.tvremote.ui.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.StandInSession.idle;
import static solmenia.app.tvremote.StandInSession.received;

import android.graphics.Bitmap;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.util.PreferenceStore;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.model.GGImageItem;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment;
import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment;
import standin.google.CustomSearchServer;
import tv.remote.universal.wifiremote.R;

/** The Casts tab's image search: a word's first results, more on scroll, a tap casts one, no result shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class ImageSearchTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void searchScrollForMoreCastAndNothingFound() throws Exception {
        File images = temp.newFolder("images");
        for (int i = 1; i <= 45; i++) {
            image(new File(images, String.format("red-apple-%02d.png", i)));
        }
        image(new File(images, "blue-car.png"));
        System.setProperty("googleapis.root", CustomSearchServer.start(images.toPath()));
        System.setProperty("keys.nativeGoogleKeyApi", "test-key");
        System.setProperty("keys.googleCustomSearchCX", "test-cx");
        StandInSession session = StandInSession.connect("dlna", "127.0.0.4");
        MainActivity main = session.main;
        main.findViewById(R.id.navigation_casts).performClick();
        idle(1);
        CastsFragment casts = (CastsFragment) shown(main);
        // The tile is for premium users: a free user gets the upgrade screen.
        casts.binding.buttonFour.performClick();
        idle(1);
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().contains("UpgradePremium"));
        PreferenceStore.instance.put(Boolean.TRUE, "upgraded_premium");
        casts.binding.buttonFour.performClick();
        idle(1);
        ImageOnlineFragment screen = (ImageOnlineFragment) shown(main);

        // The first results: pages of 9 follow one another until 25 are in.
        search(main, "Apple");
        assertEquals(27, screen.getViewModel().results.getValue().size());
        assertEquals("red apple 01", ((GGImageItem) screen.getViewModel().results.getValue().get(0)).getTitle());
        assertEquals(List.of("num=9&start=1", "num=9&start=10", "num=9&start=19"), searches());
        RecyclerView list = screen.binding.listView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        assertEquals(View.VISIBLE, list.getVisibility());

        // Scrolling near the end brings the next page.
        list.scrollBy(0, 300);
        idle(2);
        assertEquals(36, screen.getViewModel().results.getValue().size());
        assertEquals(36, screen.imageOnlineAdapter.getItemCount());
        assertEquals("num=9&start=28", searches().get(3));

        // A tap casts the image: the renderer fetches it from its link.
        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 600);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        String link = ((GGImageItem) screen.getViewModel().results.getValue().get(1)).getLink();
        for (int waited = 0; received("dlna soap").stream().noneMatch(line -> line.contains("SetAVTransportURI " + link + ", fetched")); waited++) {
            assertTrue(String.join("\n", received("dlna soap")), waited < 50);
            idle(1);
        }

        // No image for a word: the empty state.
        search(main, "zebra");
        assertEquals(View.VISIBLE, screen.binding.titleView.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Types the word into the toolbar's search field and submits it. */
    static void search(MainActivity main, String word) throws InterruptedException {
        android.view.MenuItem item = StandInSession.menuItem(main, R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(word, true);
        idle(2);
    }

    /** The screen the main navigation shows. */
    static androidx.fragment.app.Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The page asked for by each image search the stand-in received. */
    private static List<String> searches() {
        return CustomSearchServer.received.stream().filter(line -> line.startsWith("GET /customsearch/v1"))
                .map(line -> line.replaceFirst(".*&num=(\\d+)&start=(\\d+)&.*", "num=$1&start=$2")).collect(Collectors.toList());
    }

    private static void image(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
