package solmenia.app.tvremote.ui.fragment.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import app.tvremote.adapter.LgAppViewHolder;
import app.ui.binding.ButtonItemBinding2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.model.LGApp;
import solmenia.app.tvremote.ui.activity.MainActivity;
import tv.remote.universal.wifiremote.R;

/** The Apps tab with the stand-in LG TV: its launch points with the bundled icons; a tap launches one. */
@RunWith(RobolectricTestRunner.class)
public class LgAppsTabTest {

    @Test
    public void launchPointsWithBundledIconsAndATapLaunches() throws Exception {
        MainActivity main = StandInSession.connect("lg", "127.0.0.3").main;
        StandInSession.enterPin(R.string.enter_pairing_code_on_tv, StandInSession.shownPin("lg ssap "));
        StandInSession.idle(1);
        AppsFragment apps = StandInSession.openAppsTab(main);
        List<String> rows = new ArrayList<>();
        for (Object item : apps.appAdapter.items) {
            rows.add(item instanceof LGApp ? ((LGApp) item).getTitle() : String.valueOf(item));
        }
        assertEquals(List.of("All apps", "Netflix", "YouTube", "Apple TV", "Web Browser", "Prime Video"), rows);
        RecyclerView list = apps.getBinding().recyclerView;
        ImageView netflix = ((ButtonItemBinding2) ((LgAppViewHolder) list.findViewHolderForAdapterPosition(1)).binding).iconView;
        assertEquals(R.mipmap.app_netflix, shadowOf(netflix.getDrawable()).getCreatedFromResId()); // the bundled icon
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        StandInSession.idle(1);
        assertTrue(StandInSession.received("lg ssap ").contains("system.launcher/launch {\"id\":\"com.webos.app.browser\"} -> 200"));
    }
}
