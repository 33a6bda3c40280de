package solmenia.app.tvremote.ui.fragment.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment;
import tv.remote.universal.wifiremote.R;

/** The Casts tab's screen-mirroring tile and its screen's modes. */
@RunWith(RobolectricTestRunner.class)
public class ScreenMirrorTest {

    @Test
    public void tileOpensTheScreenAndMiracastStartOpensTheCastSettings() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the device list of a first start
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
    }

    private static androidx.fragment.app.Fragment primary(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
