package solmenia.app.tvremote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With no TV to find, the device list says so after its 15 s wait, not before. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListEmptyTest {

    @Test
    public void withNoTvTheListSaysNoneWasFoundAfterItsWait() {
        ListDeviceActivity list = Robolectric.buildActivity(ListDeviceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotEquals(Boolean.TRUE, list.getViewModel().emptyVisible.getValue());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Boolean.TRUE, list.getViewModel().emptyVisible.getValue());
    }
}
