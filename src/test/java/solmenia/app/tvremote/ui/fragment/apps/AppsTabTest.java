package solmenia.app.tvremote.ui.fragment.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ads.AdManager;
import app.tvremote.adapter.BindingViewHolder;
import app.tvremote.adapter.ListItemViewHolder;
import app.ui.binding.DeviceItemBinding;
import app.util.ConnectionState;
import app.util.PreferenceStore;
import com.connectsdk.discovery.DiscoveryManager;
import com.google.android.gms.ads.nativead.NativeAd;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.model.FavoriteApp;
import solmenia.app.tvremote.model.RokuChannel;
import solmenia.app.tvremote.ui.activity.ListDeviceActivity;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity;
import standin.tv.StandInTvs;
import tv.remote.universal.wifiremote.R;

/** The Apps tab with the stand-in Roku, as a user goes through it. */
@RunWith(RobolectricTestRunner.class)
public class AppsTabTest {

    @Test
    @SuppressWarnings("unchecked") // the ad manager's raw list of native ads
    public void connectListLaunchFavouriteRestartDisconnect() throws Exception {
        StandInTvs.main(new String[] {"roku"});
        System.setProperty(DiscoveryManager.HOSTS_PROPERTY, "127.0.0.2");
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        shadowOf(main).getNextStartedActivity(); // the device list a fresh start opens; left unused

        // No TV yet: the Apps tab is empty and offers its connect button, which opens the device list.
        AppsFragment apps = openAppsTab(main);
        assertEquals(0, apps.appAdapter.getItemCount());
        View connect = apps.getView().findViewById(R.id.btn_connect_top);
        assertTrue(connect.isShown());
        connect.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ListDeviceActivity.class.getName(), open.getComponent().getClassName());

        mainController.pause().stop();
        ListDeviceActivity list = Robolectric.buildActivity(ListDeviceActivity.class, open).setup().get();
        waitFor(() -> list.deviceAdapter.getItemCount() > 0);
        RecyclerView devices = list.findViewById(R.id.recycler_view);
        layout(devices);
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(25);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        mainController.restart();
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        mainController.resume();

        // The channels of the TV, under their header, each with its icon from the TV.
        waitFor(() -> apps.appAdapter.getItemCount() == 5);
        assertEquals(List.of("All channels", "Netflix", "YouTube", "Apple TV", "Roku Media Player"), rows(apps));
        assertFalse(connect.isShown());
        RecyclerView channels = apps.getBinding().recyclerView;
        waitFor(() -> {
            layout(channels);
            for (int i = 1; i <= 4; i++) {
                if (icon(channels, i).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        for (String id : List.of("12", "837", "551012", "2213")) {
            assertTrue(id, received("query icon " + id + " -> 200"));
        }

        // A tap launches the channel on the TV (a free user: the remote-config defaults leave
        // channel launches ungated).
        channels.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> received("launch 837 -> 200"));

        // The star makes Apple TV a favourite: it comes first, under its own header, and is stored.
        star(channels, 3).performClick();
        idle(1);
        assertEquals(List.of("Favorite channels", "Apple TV", "All channels", "Netflix", "YouTube", "Apple TV",
                "Roku Media Player"), rows(apps));
        assertEquals(List.of(new FavoriteApp("551012", "Apple TV")), PreferenceStore.instance.getFavoriteApps());

        // A second favourite is free. When the remote config asks premium for some features, a
        // free user's third goes to the upgrade screen instead, and nothing changes.
        star(channels, 3).performClick(); // Netflix
        idle(1);
        assertEquals(List.of("Favorite channels", "Netflix", "Apple TV", "All channels", "Netflix", "YouTube",
                "Apple TV", "Roku Media Player"), rows(apps));
        ConnectionState.instance.forceUpgrade = true;
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        layout(channels);
        star(channels, 5).performClick(); // YouTube
        idle(1);
        assertEquals(UpgradePremiumActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(8, apps.appAdapter.getItemCount());
        assertEquals(List.of(new FavoriteApp("551012", "Apple TV"), new FavoriteApp("12", "Netflix")),
                PreferenceStore.instance.getFavoriteApps());
        ConnectionState.instance.forceUpgrade = false;

        // Back to the remote: its screen comes again.
        main.findViewById(R.id.navigation_remote).performClick();
        idle(1);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()
                instanceof solmenia.app.tvremote.ui.fragment.remote.RemoteFragment);

        // After a restart, a new tab (and view model) shows it first again, also when the list
        // is pulled down and read again from the TV.
        mainController.pause().stop().destroy();
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppsFragment apps2 = openAppsTab(main2);
        waitFor(() -> apps2.appAdapter.getItemCount() == 8);
        assertTrue(apps2 != apps && apps2.getViewModel() != apps.getViewModel());
        List<String> favouritesFirst = List.of("Favorite channels", "Netflix", "Apple TV", "All channels", "Netflix",
                "YouTube", "Apple TV", "Roku Media Player"); // in the TV's order now
        assertEquals(favouritesFirst, rows(apps2));
        Object before = apps2.appAdapter.items.get(1);
        int queries = receivedCount("query apps -> 200");
        pullDown(apps2.getBinding().swipeRefresh);
        waitFor(() -> apps2.appAdapter.items.get(1) != before);
        assertTrue(receivedCount("query apps -> 200") > queries);
        assertEquals(favouritesFirst, rows(apps2));
        assertTrue(((RokuChannel) apps2.appAdapter.items.get(1)).isFavorite());
        assertFalse(apps2.getBinding().swipeRefresh.isRefreshing());

        // A native ad the ad manager holds (none loads here) goes among a free user's favourites
        // while the remote config asks premium for some features.
        NativeAd ad = new NativeAd() { };
        AdManager.instance.getMAdList().add(ad);
        ConnectionState.instance.forceUpgrade = true;
        pullDown(apps2.getBinding().swipeRefresh);
        waitFor(() -> apps2.appAdapter.getItemCount() == 9);
        assertEquals(ad, apps2.appAdapter.items.get(1));
        RecyclerView rows2 = apps2.getBinding().recyclerView;
        layout(rows2);
        assertTrue(rows2.findViewHolderForAdapterPosition(1) instanceof BindingViewHolder);
        AdManager.instance.getMAdList().clear();
        ConnectionState.instance.forceUpgrade = false;

        // Disconnected: the list empties and the connect buttons come back.
        main2.onOptionsItemSelected(((Toolbar) main2.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_connect));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2);
        assertEquals(0, apps2.appAdapter.getItemCount());
        assertTrue(apps2.getView().findViewById(R.id.btn_connect_top).isShown());
    }

    private static AppsFragment openAppsTab(MainActivity main) {
        main.findViewById(R.id.navigation_apps).performClick();
        idle(1);
        return (AppsFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static List<String> rows(AppsFragment apps) {
        List<String> rows = new ArrayList<>();
        for (Object item : apps.appAdapter.items) {
            rows.add(item instanceof RokuChannel ? ((RokuChannel) item).getName() : (String) item);
        }
        return rows;
    }

    private static ImageView icon(RecyclerView channels, int position) {
        ListItemViewHolder holder = (ListItemViewHolder) channels.findViewHolderForAdapterPosition(position);
        return ((DeviceItemBinding) holder.binding).iconView;
    }

    private static View star(RecyclerView channels, int position) {
        return ((ListItemViewHolder) channels.findViewHolderForAdapterPosition(position)).binding.button;
    }

    /** A finger drags the list down and lets go. */
    private static void pullDown(SwipeRefreshLayout swipe) {
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(swipe.isRefreshing());
        // The spinner then settles in a view animation whose end calls the listener; Robolectric
        // does not run view animations, so the test makes that call.
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean received(String tail) {
        return receivedCount(tail) > 0;
    }

    private static int receivedCount(String tail) {
        synchronized (StandInTvs.class) {
            int n = 0;
            for (String line : StandInTvs.received) {
                if (line.endsWith(": " + tail)) {
                    n++;
                }
            }
            return n;
        }
    }

    private static void layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The TV answers on the network, off the main thread: the main looper runs meanwhile. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int waited = 0; !done.getAsBoolean(); waited += 100) {
            assertTrue("timed out", waited < 15000);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
