package solmenia.app.tvremote.ui.fragment.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.startup.InitializationProvider;
import app.cast.CastManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.service.AppService;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment;
import tv.remote.universal.wifiremote.R;

/** The Casts tab's screen-mirroring tile and its screen's modes. */
@RunWith(RobolectricTestRunner.class)
public class ScreenMirrorTest {

    @Test
    public void tileOpensTheScreenAndMiracastStartOpensTheCastSettings() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        // AppService bound as the system binds it: it sends its (not running) state on each resume.
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<AppService> service = Robolectric.buildService(AppService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppService.class), service.get().onBind(null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(main).getNextStartedActivity(); // the device list of a first start, left unused
        comeBack(controller, service);
        main.findViewById(R.id.navigation_casts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CastsFragment) primary(main)).binding.buttonSix.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.screen_mirror_fragment, main.getNavControllerMain().getCurrentDestination().getId());
        // Brought back by the Casts tab: its own title, the Casts tab marked.
        main.findViewById(R.id.navigation_settings).performClick();
        main.findViewById(R.id.navigation_casts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.title_screen_mirror), main.getSupportActionBar().getTitle().toString());
        assertEquals(R.id.navigation_casts, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
        ScreenMirrorFragment mirror = (ScreenMirrorFragment) primary(main);

        // The mode switch: Miracast shows the tutorial row and is what the start button acts on.
        mirror.binding.radioSecond.performClick();
        assertEquals(CastManager.MIRACAST_MODE, CastManager.displayMode);
        assertEquals(View.VISIBLE, mirror.binding.bottomLayout.getVisibility());
        // Its tutorial button opens the Miracast video, and in web mode the web one.
        mirror.binding.getTutorialButton().performClick();
        assertEquals("https://www.youtube.com/watch?v=3HOuRqnoNPU", shadowOf(main).getNextStartedActivity().getDataString());
        mirror.binding.radioThird.performClick();
        mirror.binding.getTutorialButton().performClick();
        assertEquals("http://www.youtube.com/watch?v=03cCryE2JLE", shadowOf(main).getNextStartedActivity().getDataString());
        mirror.binding.radioSecond.performClick();

        // Start asks for the screen-capture grant first; once granted, Miracast hands over to the
        // system's cast settings.
        mirror.binding.secondButton.performClick();
        Intent grant = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent granted = new Intent();
        shadowOf(main).receiveResult(grant, Activity.RESULT_OK, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(granted, CastManager.mediaProjectionResultData);
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        // Back from the cast settings nothing mirrors: Start again, the modes enabled, and Start
        // asks for the grant.
        comeBack(controller, service);
        assertEquals(main.getString(R.string.start), mirror.binding.secondButton.getText().toString());
        assertTrue(mirror.binding.radioFirst.isEnabled());
        mirror.binding.secondButton.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
        service.destroy();
    }

    /** The activity back in front: the bound service is asked for its state again. */
    private static void comeBack(ActivityController<MainActivity> controller, ServiceController<AppService> service) throws InterruptedException {
        controller.pause().stop().restart().resume();
        StandInSession.idle(1);
        Application app = RuntimeEnvironment.getApplication();
        for (Intent command = shadowOf(app).getNextStartedService(); command != null; command = shadowOf(app).getNextStartedService()) {
            service.get().onStartCommand(command, 0, 1);
        }
        StandInSession.idle(1);
    }

    private static androidx.fragment.app.Fragment primary(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
