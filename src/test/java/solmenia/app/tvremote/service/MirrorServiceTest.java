package solmenia.app.tvremote.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Parcelable;
import android.view.Surface;
import app.cast.CastManager;
import app.notification.CastIntent;
import app.notification.StartCommand;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowCollector;
import mirror.MirrorStateCapture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import servicebinding.AppServiceBinder;

/**
 * Screen mirroring's service side: AppService streams the screen as MJPEG on server_port. The
 * device's projection is handed out by the shadows below, and a frame is supplied at the
 * projection's ImageReader (a grey screen); capture, JPEG and HTTP are the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MirrorServiceTest.Projections.class, MirrorServiceTest.Reader.class, MirrorServiceTest.Frame.class})
public class MirrorServiceTest {
    private final List<Object> states = new CopyOnWriteArrayList<>();

    @Test
    public void startStreamsTheScreenAsMjpegAndDestroyClosesThePort() throws Exception {
        CastManager.mediaProjectionRequestCode = Activity.RESULT_OK;
        CastManager.mediaProjectionResultData = new Intent();
        ServiceController<AppService> service = start(StartCommand.INSTANCE);
        awaitState(true, false);

        Canvas canvas = Reader.surface.lockCanvas(null);
        Reader.surface.unlockCanvasAndPost(canvas);
        HttpURLConnection stream = (HttpURLConnection) new URL("http://127.0.0.1:8181/stream.mjpeg").openConnection();
        stream.setReadTimeout(10_000);
        String boundary = stream.getContentType().replace("multipart/x-mixed-replace; boundary=", "");
        DataInputStream in = new DataInputStream(stream.getInputStream());
        assertEquals("--" + boundary, line(in));
        assertEquals("Content-Type: image/jpeg", line(in));
        byte[] jpeg = new byte[Integer.parseInt(line(in).replace("Content-Length: ", ""))];
        assertEquals("", line(in));
        in.readFully(jpeg);
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, new byte[] {jpeg[0], jpeg[1]});
        assertEquals("", line(in));

        service.destroy(); // ends the stream (its connection closes) and closes the port
        int end;
        try {
            end = in.read();
        } catch (IOException closed) {
            end = -1;
        }
        assertEquals(-1, end);
        try (Socket socket = new Socket("127.0.0.1", 8181)) {
            fail("the MJPEG server still listens");
        } catch (ConnectException closed) {
            stream.disconnect();
        }
    }

    @Test
    public void withoutAGrantItWaitsForOneAndStreamsOnceGiven() throws Exception {
        CastManager.mediaProjectionResultData = null;
        ServiceController<AppService> service = start(StartCommand.INSTANCE);
        awaitState(false, true);
        service.withIntent(new Intent().putExtra("EXTRA_PARCELABLE", new CastIntent(new Intent()))).startCommand(0, 2);
        awaitState(true, false);
        service.destroy();
    }

    private ServiceController<AppService> start(Parcelable command) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppService.class).putExtra("EXTRA_PARCELABLE", command);
        ServiceController<AppService> service = Robolectric.buildService(AppService.class, intent).create();
        AppServiceBinder binder = (AppServiceBinder) service.get().onBind(intent);
        FlowCollector<Object> collector = (state, continuation) -> {
            states.add(state);
            return Unit.INSTANCE;
        };
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> binder.getServiceFlow().collect(collector, continuation));
        return service.startCommand(0, 1);
    }

    private void awaitState(boolean running, boolean needsPermission) throws InterruptedException {
        for (int waited = 0; waited < 100; waited++) {
            for (Object state : states) {
                if (state instanceof MirrorStateCapture && ((MirrorStateCapture) state).isRunning() == running
                        && ((MirrorStateCapture) state).getNeedsPermission() == needsPermission) {
                    states.clear();
                    return;
                }
            }
            Thread.sleep(100);
        }
        fail("no MirrorStateCapture(" + running + ", " + needsPermission + ") in " + states);
    }

    private static String line(InputStream in) throws Exception {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            assertTrue(c >= 0);
            line.append((char) c);
        }
        assertFalse(line.length() == 0 || line.charAt(line.length() - 1) != '\r');
        return line.substring(0, line.length() - 1);
    }

    /** The device grants a projection for an accepted capture request. */
    @Implements(MediaProjectionManager.class)
    public static class Projections {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK ? new MediaProjection(RuntimeEnvironment.getApplication(),
                    ReflectionHelpers.createNullProxy(IMediaProjection.class)) : null;
        }
    }

    /** Keeps the surface the projection draws the screen on. */
    @Implements(ImageReader.class)
    public static class Reader extends ShadowImageReader {
        public static Surface surface;

        @Implementation
        @Override
        protected Surface nativeGetSurface() {
            return surface = super.nativeGetSurface();
        }
    }

    /** The screen's pixels in an image of the reader: RGBA grey. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject Image image;

        @Implementation
        protected Image.Plane[] getPlanes() throws ClassNotFoundException {
            ByteBuffer pixels = ByteBuffer.allocateDirect(image.getWidth() * image.getHeight() * 4);
            while (pixels.hasRemaining()) {
                pixels.put((byte) (pixels.position() % 4 == 3 ? 0xFF : 0x80));
            }
            pixels.rewind();
            Image.Plane plane = ReflectionHelpers.callConstructor(
                    Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane").asSubclass(Image.Plane.class),
                    ClassParameter.from(image.getClass(), image), ClassParameter.from(int.class, image.getWidth() * 4),
                    ClassParameter.from(int.class, 4), ClassParameter.from(ByteBuffer.class, pixels));
            return new Image.Plane[] {plane};
        }
    }
}
