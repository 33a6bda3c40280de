package solmenia.app.tvremote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;
import app.util.PreferenceStore;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import io.realm.Realm;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;
import tv.remote.universal.wifiremote.R;

/** The start: RemoteApplication, then MainActivity, as the launcher icon does it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Before
    public void createProviders() {
        // Android creates the manifest's providers at process start; Robolectric leaves it to us.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @Test
    public void freshStartShowsTheRemoteTabAndOpensTheDeviceList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        Menu bar = ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals(4, bar.size());
        assertEquals(R.id.navigation_remote, bar.getItem(0).getItemId());
        assertEquals(R.id.navigation_settings, bar.getItem(3).getItemId());
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof RemoteFragment);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListDeviceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startFromSavedStateOpensNothing() {
        Bundle saved = new Bundle();
        saved.putBoolean("isFirstOpen", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void freeUserGetsTheUpgradeScreenAfterTheDelay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).getNextStartedActivity(); // the device list
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradePremiumActivity.class.getName(), upgrade.getComponent().getClassName());
    }

    @Test
    public void firstRunStoresThreeSamplePlaylistsOnce() throws Exception {
        RemoteApplication app = (RemoteApplication) RuntimeEnvironment.getApplication();
        assertEquals(3, storedObjects().size());
        assertTrue(PreferenceStore.instance.getValue(boolean.class, "created_iptv_sample"));

        app.onCreate(); // a later start of the same install
        assertEquals(3, storedObjects().size());
    }

    private static List<?> storedObjects() throws Exception {
        Field objects = Realm.class.getDeclaredField("objects");
        objects.setAccessible(true);
        return (List<?>) objects.get(Realm.getDefaultInstance());
    }
}
