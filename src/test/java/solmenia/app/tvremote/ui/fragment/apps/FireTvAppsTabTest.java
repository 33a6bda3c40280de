package solmenia.app.tvremote.ui.fragment.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.model.FireTVApp;
import solmenia.app.tvremote.ui.activity.MainActivity;

/** The Apps tab with the stand-in Fire TV: its apps with their icons from the TV; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class FireTvAppsTabTest {

    @Test
    public void appsWithTheirIconsAndATapOpensOne() throws Exception {
        MainActivity main = StandInSession.connect("firetv", "127.0.0.5").main;
        String pin = null;
        for (String line : StandInSession.received("firetv api ")) {
            if (line.startsWith("PIN ")) {
                pin = line.substring(4, 8);
            }
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInSession.idle(3);

        AppsFragment apps = StandInSession.openAppsTab(main);
        List<String> rows = new ArrayList<>();
        for (Object item : apps.appAdapter.items) {
            rows.add(item instanceof FireTVApp ? ((FireTVApp) item).getName() : String.valueOf(item));
        }
        assertEquals(List.of("All apps", "Netflix", "YouTube", "Prime Video", "Disney+"), rows);
        RecyclerView list = apps.getBinding().recyclerView;
        StandInSession.idle(2);
        for (String id : List.of("com.netflix.ninja", "com.amazon.firetv.youtube", "com.amazon.firebat")) {
            assertTrue(id, StandInSession.received("firetv dial ").contains("icon " + id + " -> 200"));
        }
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        StandInSession.idle(2);
        assertTrue(StandInSession.received("firetv api ").contains("open com.amazon.firetv.youtube -> 200"));
    }
}
