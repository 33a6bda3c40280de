package solmenia.app.tvremote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import app.cast.CastManager;
import app.viewmodel.RemoteControlViewModel;
import com.connectsdk.discovery.DiscoveryManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import standin.tv.StandInTvs;
import tv.remote.universal.wifiremote.R;

/** Finding TVs, choosing one, disconnecting: two stand-in TVs of different families. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    @Test
    public void listShowsBothTvsAndChoosingOneConnectsUntilTheDisconnectDialog() throws Exception {
        StandInTvs.main(new String[] {"roku", "samsung"});
        System.setProperty(DiscoveryManager.HOSTS_PROPERTY, "127.0.0.2,127.0.0.7");
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        Intent open = shadowOf(main).getNextStartedActivity();
        mainController.pause().stop();
        ListDeviceActivity list = Robolectric.buildActivity(ListDeviceActivity.class, open).setup().get();

        for (int waited = 0; list.deviceAdapter.getItemCount() < 2 && waited < 10000; waited += 200) {
            Thread.sleep(200); // the TVs answer on the network, off the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.deviceAdapter.getItemCount(); i++) {
            names.add(list.deviceAdapter.getDevice(i).getFriendlyName());
        }
        assertTrue(names.toString(), names.contains("Stand-in Roku") && names.contains("[TV] Samsung Stand-in"));

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(names.indexOf("[TV] Samsung Stand-in")).itemView.performClick();
        idle(25);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("[TV] Samsung Stand-in", CastManager.device.getFriendlyName());

        mainController.restart();
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        mainController.resume();
        idle(2);
        assertEquals(R.mipmap.ic_cast_connected, connectIcon(main));
        assertEquals(Boolean.TRUE, remote(main).muteState.getValue()); // the Samsung layout

        main.onOptionsItemSelected(connectItem(main));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2);
        assertNull(CastManager.device);
        assertEquals(R.mipmap.ic_cast_empty, connectIcon(main));
        assertEquals(Boolean.FALSE, remote(main).muteState.getValue()); // the no-device layout
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static MenuItem connectItem(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_connect);
    }

    private static int connectIcon(MainActivity main) {
        return shadowOf(connectItem(main).getIcon()).getCreatedFromResId();
    }

    private static RemoteControlViewModel remote(MainActivity main) {
        RemoteFragment fragment = (RemoteFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        return fragment.getViewModel();
    }
}
