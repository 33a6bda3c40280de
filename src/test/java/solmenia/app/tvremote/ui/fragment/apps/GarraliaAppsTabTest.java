package solmenia.app.tvremote.ui.fragment.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.model.GarraliaApp;
import solmenia.app.tvremote.ui.activity.MainActivity;
import tv.remote.universal.wifiremote.R;

/** The Apps tab with the stand-in Garralia TV: the bundled app list; a tap launches one. */
@RunWith(RobolectricTestRunner.class)
public class GarraliaAppsTabTest {

    @Test
    public void bundledAppsAndATapLaunchesOne() throws Exception {
        MainActivity main = StandInSession.connect("garralia", "127.0.0.9").main;
        StandInSession.enterPin(R.string.enter_pairing_code_title, StandInSession.shownPin("garralia api "));
        AppsFragment apps = StandInSession.openAppsTab(main);
        List<String> rows = new ArrayList<>();
        for (Object item : apps.appAdapter.items) {
            rows.add(item instanceof GarraliaApp ? ((GarraliaApp) item).getName() : String.valueOf(item));
        }
        assertEquals(List.of("All apps", "Netflix", "YouTube", "Apple TV"), rows);
        apps.getBinding().recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        StandInSession.idle(1);
        assertTrue(StandInSession.received("garralia api ").contains("launch 3 4 -> 200"));
    }
}
