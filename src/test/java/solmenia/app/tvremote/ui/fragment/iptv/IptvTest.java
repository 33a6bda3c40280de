package solmenia.app.tvremote.ui.fragment.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.StandInSession.idle;
import static solmenia.app.tvremote.StandInSession.menuItem;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import com.amulyakhare.textdrawable.TextDrawable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment;
import standin.iptv.M3UServer;
import tv.remote.universal.wifiremote.R;

/** The IPTV screens as a user meets them, with playlists served by the stand-in M3U server. */
@RunWith(RobolectricTestRunner.class)
public class IptvTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private M3UServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Files.writeString(temp.newFile("news.m3u").toPath(), "#EXTM3U\n"
                + "#EXTINF:-1 tvg-id=\"one\" tvg-logo=\"LOGO\",News One\nhttp://127.0.0.1:9/one.ts\n"
                + "#EXTINF:-1 group-title=\"A, B\",World News, Live 24\nhttp://127.0.0.1:9/world.ts\n");
        Files.write(temp.newFile("one.png").toPath(), new byte[] {1});
        server = new M3UServer(temp.getRoot().toPath(), 0);
        Files.writeString(temp.getRoot().toPath().resolve("news.m3u"),
                Files.readString(temp.getRoot().toPath().resolve("news.m3u")).replace("LOGO", server.url("one.png")));
        Robolectric.setupContentProvider(InitializationProvider.class);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void playlistAddedByUrlIsListedAndKeptAcrossStarts() throws Exception {
        IPTVFragment iptv = openIptv(main);
        int before = rows(iptv).size();
        assertTrue(rows(iptv).stream().anyMatch(name -> name.startsWith("Sample")));

        addPlaylist("Bad", "not a url");
        assertEquals(main.getString(R.string.m3u_url_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(before, rows(iptv).size());

        addPlaylist("News", server.url("news.m3u"));
        assertEquals("News", rows(iptv).get(before));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("News", rows(openIptv(again)).get(before));
    }

    @Test
    public void playlistOpensItsChannelsWithLogosAndATapCastsOne() throws Exception {
        IPTVFragment iptv = openIptv(main);
        addPlaylist("", server.url("news.m3u"));
        tapRow(iptv.binding.list, rows(iptv).size() - 1);
        IPTVChannelsFragment channels = (IPTVChannelsFragment) current(main);
        for (int waited = 0; channels.adapter.getItemCount() < 2 && waited < 50; waited++) {
            idle(1);
        }
        assertEquals(main.getString(R.string.channels), main.getSupportActionBar().getTitle().toString());
        RecyclerView list = channels.binding.list;
        idle(1);
        assertEquals(List.of("News One", "World News, Live 24"), texts(list, R.id.textview_title));
        assertTrue(server.received.toString(), server.received.contains("GET /news.m3u -> 200"));
        // The channel without a logo shows its letter.
        ImageView logo = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageview_logo);
        assertEquals("W", ((TextDrawable) logo.getDrawable()).getText());
        List<String> drawn = new ArrayList<>();
        logo.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(List.of("W"), drawn);

        // No TV is connected: the tap opens the device list to choose one.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1);
        assertEquals(ListDeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableSamplePlaylistShowsTheError() throws Exception {
        IPTVFragment iptv = openIptv(main);
        List<String> rows = rows(iptv);
        // A sample of the first start (the other tests of this run may have deleted one).
        tapRow(iptv.binding.list, rows.indexOf(rows.stream().filter(name -> name.startsWith("Sample")).findFirst().get()));
        IPTVChannelsFragment channels = (IPTVChannelsFragment) current(main);
        for (int waited = 0; ShadowDialog.getLatestDialog() == null && waited < 30; waited++) {
            idle(1);
        }
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.error), shadowOf(error).getTitle().toString());
        assertEquals(View.VISIBLE, channels.binding.message.getVisibility());
        assertEquals(View.GONE, channels.binding.list.getVisibility());
    }

    @Test
    public void swipedPlaylistIsDeleted() throws Exception {
        IPTVFragment iptv = openIptv(main);
        int count = rows(iptv).size();
        // A finger drawn leftwards across the first row.
        RecyclerView list = iptv.binding.list;
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        int width = list.getWidth();
        long time = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 30, action, width * (10 - Math.min(step, 9)) / 10f - 1, y, 0));
        }
        assertEquals(count - 1, rows(iptv).size());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(count - 1, rows(openIptv(again)).size());
    }

    /** The Casts tab's IPTV tile. */
    private static IPTVFragment openIptv(MainActivity main) throws Exception {
        main.findViewById(R.id.navigation_casts).performClick();
        idle(1);
        ((CastsFragment) current(main)).binding.buttonFive.performClick();
        idle(1);
        return (IPTVFragment) current(main);
    }

    private static androidx.fragment.app.Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The menu's add action: the dialog filled in and saved. */
    private void addPlaylist(String name, String url) throws Exception {
        main.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menuItem(main, R.id.menu_add));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edittext_url)).setText(url);
        dialog.findViewById(R.id.action_save).performClick();
        idle(1);
    }

    /** The playlists' names as the list shows them. */
    private static List<String> rows(IPTVFragment iptv) throws InterruptedException {
        idle(1);
        return texts(iptv.binding.list, R.id.row_iptv_title);
    }

    /** Lays the list out tall enough for all its rows, and binds them. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            DataBindingUtil.getBinding(list.getChildAt(i)).executePendingBindings();
        }
    }

    private static List<String> texts(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void tapRow(RecyclerView list, int position) throws Exception {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(2);
    }
}
