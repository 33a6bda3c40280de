package app.camera.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;

import java.util.concurrent.atomic.AtomicInteger;

import app.util.MediaColumn;
import consumer.ImageConsumer;
import errors.CaptureErrors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Captures the screen through a MediaProjection: a VirtualDisplay mirrors the screen onto an
 * ImageReader, and ImageReaderListener turns its images into Bitmaps for the consumer, at most
 * fps a second. A configuration change (rotation) restarts capture at the new size
 * (ConfigurationListener). The SurfaceTexture path (FrameAvailableListener) is not built.
 */
public final class FrameGrabber {
    public CaptureState state = CaptureState.INIT;
    public ImageReaderListener imageListener;
    public long lastFrameTime;
    public final AtomicInteger fps = new AtomicInteger(30);
    public boolean readerUnsupported;
    public final ImageConsumer consumer;
    public final Function1<CaptureErrors, Unit> onError;
    /** The newest frame delivered. */
    public Bitmap lastFrame;

    private final Context context;
    private final MediaProjection projection;
    private final ConfigurationListener configurationListener = new ConfigurationListener(this);
    private HandlerThread thread;
    private ImageReader reader;
    private VirtualDisplay display;

    public FrameGrabber(Context context, MediaProjection projection, ImageConsumer consumer,
                        Function1<CaptureErrors, Unit> onError) {
        this.context = context;
        this.projection = projection;
        this.consumer = consumer;
        this.onError = onError;
    }

    public synchronized void start() {
        thread = (HandlerThread) MediaColumn.CAPTURE_THREAD.invoke();
        thread.start();
        context.registerComponentCallbacks(configurationListener);
        startCapture();
    }

    /** Capture anew at the screen's current size; without the ImageReader path it fails. */
    public synchronized void restartCapture() {
        releaseCapture();
        if (readerUnsupported) {
            state = CaptureState.ERROR;
            onError.invoke(CaptureErrors.INSTANCE);
            return;
        }
        startCapture();
    }

    public synchronized void destroy() {
        state = CaptureState.DESTROYED;
        context.unregisterComponentCallbacks(configurationListener);
        releaseCapture();
        if (thread != null) {
            thread.quitSafely();
        }
    }

    private void startCapture() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Handler handler = new Handler(thread.getLooper());
        reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        imageListener = new ImageReaderListener(this);
        reader.setOnImageAvailableListener(imageListener, handler);
        display = projection.createVirtualDisplay("ScreenCapture", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, handler);
        state = CaptureState.STARTED;
    }

    private void releaseCapture() {
        if (display != null) {
            display.release();
            display = null;
        }
        if (reader != null) {
            reader.setOnImageAvailableListener(null, null);
            reader.close();
            reader = null;
        }
        imageListener = null;
    }

    // The app sets no resize, filter or overlay: frames pass through these steps unchanged.
    static Bitmap applyTransform(FrameGrabber grabber, Bitmap bitmap) {
        return bitmap;
    }

    static Bitmap applyFilter(FrameGrabber grabber, Bitmap bitmap) {
        return bitmap;
    }

    static Bitmap applyOverlay(FrameGrabber grabber, Bitmap bitmap) {
        return bitmap;
    }

    static void setLastFrame(FrameGrabber grabber, Bitmap bitmap) {
        grabber.lastFrame = bitmap;
    }
}
