package solmenia.app.tvremote.ui.fragment.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.tvremote.adapter.SsAppViewHolder;
import app.ui.binding.ImageCardBinding;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.model.SsApp;
import solmenia.app.tvremote.ui.activity.MainActivity;

/** The Apps tab with the stand-in Samsung TV: its installed apps with their icons; a tap launches one. */
@RunWith(RobolectricTestRunner.class)
public class SamsungAppsTabTest {

    @Test
    public void installedAppsWithIconsAndATapLaunches() throws Exception {
        MainActivity main = StandInSession.connect("samsung", "127.0.0.7").main;
        StandInSession.idle(1);
        AppsFragment apps = StandInSession.openAppsTab(main);
        List<String> rows = new ArrayList<>();
        for (Object item : apps.appAdapter.items) {
            rows.add(item instanceof SsApp ? ((SsApp) item).getName() : String.valueOf(item));
        }
        assertEquals(List.of("All apps", "Netflix", "YouTube", "Apple TV", "Samsung TV Plus"), rows);
        RecyclerView list = apps.getBinding().recyclerView;
        for (int i = 1; i <= 4; i++) {
            ImageView icon = ((ImageCardBinding) ((SsAppViewHolder) list.findViewHolderForAdapterPosition(i)).binding).imageView;
            assertNotNull(rows.get(i), icon.getDrawable());
        }
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        StandInSession.idle(1);
        assertTrue(StandInSession.received("samsung ws ").contains("launch 111299001912 DEEP_LINK"));
    }
}
