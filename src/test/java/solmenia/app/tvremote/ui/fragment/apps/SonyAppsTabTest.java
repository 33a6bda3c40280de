package solmenia.app.tvremote.ui.fragment.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.model.SonyApp;
import solmenia.app.tvremote.ui.activity.MainActivity;
import tv.remote.universal.wifiremote.R;

/** The Apps tab with the stand-in Sony TV: its apps with their icons; a tap launches one, as do the layout's app buttons then. */
@RunWith(RobolectricTestRunner.class)
public class SonyAppsTabTest {

    @Test
    public void appsWithTheirIconsATapLaunchesOneAndTheLayoutsAppButtonsLaunchTheirs() throws Exception {
        MainActivity main = StandInSession.connect("sony", "127.0.0.8").main;
        StandInSession.enterPin(R.string.enter_pairing_code_title, StandInSession.shownPin("sony http "));
        AppsFragment apps = StandInSession.openAppsTab(main);
        List<String> rows = new ArrayList<>();
        for (Object item : apps.appAdapter.items) {
            rows.add(item instanceof SonyApp ? ((SonyApp) item).getTitle() : String.valueOf(item));
        }
        assertEquals(List.of("All apps", "Netflix", "YouTube", "Prime Video", "Media Player"), rows);
        RecyclerView list = apps.getBinding().recyclerView;
        StandInSession.idle(2);
        for (int icon = 0; icon < 3; icon++) {
            assertTrue("icon " + icon, StandInSession.received("sony http ").contains("icon " + icon + " -> 200"));
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        StandInSession.idle(1);
        main.findViewById(R.id.navigation_remote).performClick();
        StandInSession.idle(1);
        app.ui.binding.RemoteControlBinding2 layout = StandInSession.remoteFragment(main).binding.getLayoutSony();
        layout.settingsImage.performClick(); // Netflix
        StandInSession.idle(1);
        layout.backButtonImage.performClick(); // Prime Video
        StandInSession.idle(1);
        List<String> launches = new ArrayList<>(StandInSession.received("sony http "));
        launches.removeIf(line -> !line.startsWith("launch "));
        assertEquals(List.of("launch Media Player -> 200", "launch Netflix -> 200", "launch Prime Video -> 200"), launches);
    }
}
