/*
 * Converts images from an ImageReader into Bitmaps and feeds them through the owning
 * FrameGrabber's transform, filter and overlay steps before storing and delivering them. Like the
 * SurfaceTexture path, it works while holding the owner's monitor. It acts only while the owner is
 * STARTED, this object is its imageListener and readerUnsupported is false. It uses the same fps
 * throttle and the same shared lastFrameTime. An UnsupportedOperationException sets
 * readerUnsupported and restarts capture. Any other throwable moves the owner to ERROR and reports
 * CaptureErrors through onError.
 */
package app.camera.capture;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

import consumer.ImageConsumer;

import errors.CaptureErrors;

import kotlin.jvm.internal.Intrinsics;

public final class ImageReaderListener implements ImageReader.OnImageAvailableListener {
    public final FrameGrabber owner;
    /**
     * Holds a padded row-width Bitmap; it is created on the first image whose rows carry padding
     * and reused by later padded images.
     */
    public Bitmap reusableBitmap;

    public ImageReaderListener(FrameGrabber owner2) {
        this.owner = owner2;
    }

    /**
     * Reads only plane 0 and copies its bytes straight into an ARGB_8888 Bitmap, so the plane must
     * hold 4-byte RGBA pixels.
     */
    public Bitmap imageToBitmap(Image image) {
        Bitmap result;
        Image.Plane plane = image.getPlanes()[0];
        // Row width in pixels, including any padding at the end of each row
        int rowWidth = plane.getRowStride() / plane.getPixelStride();
        // Rows are padded; for example rowStride 4352 with pixelStride 4 gives 1088 pixels per row
        // for a 1080-wide image, so pixels go into a 1088-wide Bitmap and a 1080-wide crop is
        // returned.
        if (rowWidth > image.getWidth()) {
            if (this.reusableBitmap == null) {
                Bitmap createBitmap = Bitmap.createBitmap(rowWidth, image.getHeight(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, imag\u2026 Bitmap.Config.ARGB_8888)");
                this.reusableBitmap = createBitmap;
            }
            Bitmap bitmap = this.reusableBitmap;
            if (bitmap != null) {
                bitmap.copyPixelsFromBuffer(plane.getBuffer());
                Bitmap local = this.reusableBitmap;
                if (local != null) {
                    result = Bitmap.createBitmap(local, 0, 0, image.getWidth(), image.getHeight());
                    Intrinsics.checkNotNullExpressionValue(result, "createBitmap(reusableBit\u2026mage.width, image.height)");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("reusableBitmap");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reusableBitmap");
                throw null;
            }
        } else {
            // No padding: the buffer maps one-to-one onto a Bitmap of the image's own size.
            Bitmap result2 = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(result2, "createBitmap(image.width\u2026 Bitmap.Config.ARGB_8888)");
            result2.copyPixelsFromBuffer(plane.getBuffer());
            result = result2;
        }
        return result;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        FrameGrabber frameGrabber = this.owner;
        synchronized (frameGrabber) {
            if (frameGrabber.state == CaptureState.STARTED) {
                if (Intrinsics.areEqual(this, frameGrabber.imageListener)) {
                    if (!frameGrabber.readerUnsupported) {
                        try {
                            // acquireLatestImage skips older queued images and returns null when
                            // none is ready, which case does nothing.
                            Image it = reader.acquireLatestImage();
                            if (it != null) {
                                long now = System.currentTimeMillis();
                                // Same throttle as the SurfaceTexture path, for example fps 10
                                // means images closer than 100 ms apart are closed unused.
                                if (now - frameGrabber.lastFrameTime >= 1000 / frameGrabber.fps.get()) {
                                    frameGrabber.lastFrameTime = now;
                                    Bitmap bmp = imageToBitmap(it);
                                    Bitmap bmp2 = FrameGrabber.applyOverlay(frameGrabber, FrameGrabber.applyFilter(frameGrabber, FrameGrabber.applyTransform(frameGrabber, bmp)));
                                    FrameGrabber.setLastFrame(frameGrabber, bmp2);
                                    // The image is closed once its pixels are in the Bitmap,
                                    // before delivery, and the return skips the close below.
                                    it.close();
                                    ((ImageConsumer) frameGrabber.consumer).deliver(bmp2);
                                    return;
                                }
                                // Throttled images are closed too; without this, held images would
                                // build up and the reader would hit its maxImages limit.
                                it.close();
                            }
                        } catch (UnsupportedOperationException e) {
                            // Once set, this flag makes every later callback return at once,
                            // before the capture is restarted.
                            frameGrabber.readerUnsupported = true;
                            frameGrabber.restartCapture();
                        } catch (Throwable th) {
                            // Setting ERROR stops both frame listeners, since they act only in
                            // STARTED, before the error is reported.
                            frameGrabber.state = CaptureState.ERROR;
                            frameGrabber.onError.invoke(CaptureErrors.INSTANCE);
                        }
                    }
                }
            }
        }
    }
}
