package solmenia.app.tvremote.ui.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.startup.InitializationProvider;
import binding.TextBindingAdapters;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import solmenia.app.tvremote.StandInSession;

/** The in-app review request at start (the served Play review library): without the store it keeps no review info. */
@RunWith(RobolectricTestRunner.class)
public class ReviewRequestTest {

    @Test
    public void withoutTheStoreTheReviewRequestFailsAndKeepsNoReviewInfo() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.buildActivity(MainActivity.class).setup();
        StandInSession.idle(3);

        assertNull(TextBindingAdapters.reviewInfo);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("event zz_reviewinfo_load_failed")));
    }
}
