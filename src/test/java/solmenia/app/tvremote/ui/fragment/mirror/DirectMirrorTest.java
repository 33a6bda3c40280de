package solmenia.app.tvremote.ui.fragment.mirror;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.StandInSession.idle;
import static solmenia.app.tvremote.StandInSession.openCastsTile;
import static solmenia.app.tvremote.StandInSession.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import app.cast.CastManager;
import com.connectsdk.discovery.DiscoveryManager;
import java.net.ConnectException;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import samsung.remote.SamsungRemoteCommands;
import solmenia.app.tvremote.StandInSession;
import solmenia.app.tvremote.service.AppService;
import solmenia.app.tvremote.service.MirrorServiceTest;
import tv.remote.universal.wifiremote.R;

/**
 * Direct mode from the mirror screen: once AppService mirrors, the connected TV is pointed at the
 * phone (the projection and its frame come from MirrorServiceTest's shadows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MirrorServiceTest.Projections.class, MirrorServiceTest.Reader.class, MirrorServiceTest.Frame.class})
public class DirectMirrorTest {
    private ServiceController<AppService> service;
    private int startId;

    @Test
    public void samsungBrowserShowsTheStreamAndStopEndsTheService() throws Exception {
        hostService();
        StandInSession session = StandInSession.connect("samsung", "127.0.0.7");
        idle(2); // the TV's user allows the phone
        // Start: the grant, then AppService mirrors a screen and the TV's browser opens its page.
        ScreenMirrorFragment mirror = startDirect(session);
        waitFor("samsung browser", ":8181, page of", ":8181/stream.mjpeg of", "bytes JPEG");
        assertEquals(session.main.getString(R.string.stop), mirror.binding.secondButton.getText().toString());

        // Stop: the service stops itself, the screen reads Start again, and the stopped service
        // the activity let go closes its server.
        mirror.binding.secondButton.performClick();
        deliverCommands();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(session.main.getString(R.string.start), mirror.binding.secondButton.getText().toString());
        service.destroy();
        try (Socket socket = new Socket("127.0.0.1", 8181)) {
            fail("the stream still listens");
        } catch (ConnectException closed) {
            // closed with the service
        }
        // A Samsung whose remote is not connected: the red line says so.
        SamsungRemoteCommands.connected = false;
        mirror.updateModeViews();
        assertEquals(View.VISIBLE, mirror.binding.titleText.getVisibility());
        assertEquals(session.main.getString(R.string.mirror_samsung_not_connected), mirror.binding.titleText.getText().toString());
    }

    @Test
    public void sonyRendererIsShownTheStream() throws Exception {
        hostService();
        StandInSession session = StandInSession.connect("sony", "127.0.0.8");
        StandInSession.enterPin(R.string.enter_pairing_code_title, StandInSession.shownPin("sony http "));
        startDirect(session);
        waitFor("dlna soap 127.0.0.8", "SetAVTransportURI http://", ":8181/stream.mjpeg, fetched", ", a JPEG frame");
        service.destroy();
    }

    @Test
    public void rokuAsksTheGrantThenLaunchesTheMirroringChannel() throws Exception {
        CastManager.mediaProjectionResultData = null;
        hostService();
        StandInSession session = StandInSession.connect("roku", "127.0.0.2");
        // A Roku's screen starts mirroring on its own; the service asks the grant first.
        ScreenMirrorFragment mirror = (ScreenMirrorFragment) openCastsTile(session.main, casts -> casts.binding.buttonSix);
        deliverCommands();
        Intent grant = shadowOf(session.main).getNextStartedActivityForResult().intent;
        shadowOf(session.main).receiveResult(grant, Activity.RESULT_OK, new Intent());
        idle(1);
        deliverCommands();
        waitFor("roku ecp", "launch ROKU_APP_ID contentId=" + CastManager.getLocalIpAddress() + "&mediaType=8089");
        // What the channel then reads from that address: the newest frame, from the activity's image server.
        captureFrame();
        idle(1);
        byte[] frame = new URL("http://" + CastManager.getLocalIpAddress() + ":8089/").openStream().readAllBytes();
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(frame, 2));

        // Leaving the app, or the screen for another tab, and coming back, or opening the screen
        // anew from its tile, keeps it mirroring with no second channel launch; Stop on the screen
        // then ends the image server.
        session.controller.pause().stop().restart().resume();
        idle(1);
        deliverCommands();
        session.main.findViewById(R.id.navigation_settings).performClick();
        session.main.findViewById(R.id.navigation_casts).performClick();
        idle(1);
        session.main.getOnBackPressedDispatcher().onBackPressed();
        mirror = (ScreenMirrorFragment) openCastsTile(session.main, casts -> casts.binding.buttonSix); // and opened anew
        deliverCommands();
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(1, StandInSession.received("roku ecp").stream().filter(line -> line.contains("launch ROKU_APP_ID")).count());
        assertEquals(session.main.getString(R.string.stop), mirror.binding.secondButton.getText().toString());
        mirror.binding.secondButton.performClick();
        deliverCommands();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        try (Socket socket = new Socket(CastManager.getLocalIpAddress(), 8089)) {
            fail("the image server still answers");
        } catch (ConnectException closed) {
            // stopped with the mirroring
        }
        service.destroy();
    }

    /** Direct mode picked and started on the mirror screen: the grant given, a frame of the screen captured. */
    private ScreenMirrorFragment startDirect(StandInSession session) throws Exception {
        ScreenMirrorFragment mirror = (ScreenMirrorFragment) openCastsTile(session.main, casts -> casts.binding.buttonSix);
        mirror.binding.radioFirst.performClick();
        assertEquals(CastManager.DIRECT_MODE, CastManager.displayMode);
        mirror.binding.secondButton.performClick();
        Intent grant = shadowOf(session.main).getNextStartedActivityForResult().intent;
        shadowOf(session.main).receiveResult(grant, Activity.RESULT_OK, new Intent());
        idle(1);
        deliverCommands();
        for (int waited = 0; MirrorServiceTest.Reader.surface == null; waited++) {
            assertTrue("no projection", waited < 50);
            idle(1);
        }
        captureFrame();
        return mirror;
    }

    private static void captureFrame() {
        Canvas screen = MirrorServiceTest.Reader.surface.lockCanvas(null);
        MirrorServiceTest.Reader.surface.unlockCanvasAndPost(screen);
    }

    /** AppService as the system runs it: bound by the activity, handed the commands it is started with. */
    private void hostService() {
        MirrorServiceTest.Reader.surface = null;
        // The TVs found for an earlier test of this class are forgotten, as in a new process.
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(DiscoveryManager.class, "instance", null);
        DiscoveryManager.init(app);
        service = Robolectric.buildService(AppService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppService.class), service.get().onBind(null));
    }

    private void deliverCommands() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent command = shadowOf(app).getNextStartedService(); command != null; command = shadowOf(app).getNextStartedService()) {
            service.get().onStartCommand(command, 0, ++startId);
        }
        idle(2);
    }
}
