package solmenia.app.tvremote.ui.fragment.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.model.AndroidTVApp;
import solmenia.app.tvremote.ui.activity.MainActivity;
import tv.remote.universal.wifiremote.R;

/** The Apps tab with the stand-in Google TV (the second Android TV remote service): the bundled app links; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class AndroidTvAppsTabTest {

    @Test
    public void bundledAppLinksAndATapOpensOne() throws Exception {
        MainActivity main = StandInSession.connect("androidtv2", "127.0.0.11").main;
        for (int waited = 0; StandInSession.shownPin("androidtv2 pairing ") == null && waited < 20; waited++) {
            StandInSession.idle(1);
        }
        StandInSession.idle(1); // the app's dialog for it
        StandInSession.enterPin(R.string.enter_pairing_code_title, StandInSession.shownPin("androidtv2 pairing "));
        StandInSession.idle(2);
        AppsFragment apps = StandInSession.openAppsTab(main);
        List<String> rows = new ArrayList<>();
        for (Object item : apps.appAdapter.items) {
            rows.add(item instanceof AndroidTVApp ? ((AndroidTVApp) item).getName() : String.valueOf(item));
        }
        assertEquals(List.of("All apps", "Netflix", "YouTube", "Prime Video"), rows);
        apps.getBinding().recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        StandInSession.idle(1);
        assertTrue(StandInSession.received("androidtv2 remote ").contains("remote_app_link_launch_request https://www.youtube.com"));
    }
}
