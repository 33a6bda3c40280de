/*
 * Turns each new SurfaceTexture frame into a Bitmap for the owning FrameGrabber. The texture is
 * drawn through the owner's drawer into the EGL surface, read back with glReadPixels, passed
 * through the owner's transform, filter and overlay steps, stored as the last frame and delivered
 * to the consumer. All work runs while holding the owner's monitor, so it cannot interleave with
 * other code that locks the grabber. It runs only while the owner is STARTED and this object is
 * still its frameListener. Accepted frames are limited to the owner's fps rate by comparing
 * wall-clock time with the shared lastFrameTime.
 */
package app.camera.capture;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;

import androidx.activity.result.i_2;

import app.core.TextureDrawer;

import consumer.ImageConsumer;

import egl.EglDisplayHolder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * Size of the read-back area and of every Bitmap; the owner's pixelBuffer must hold
     * width*height*4 bytes for the RGBA read.
     */
    public final int height;
    public final FrameGrabber owner;
    public final int width;

    public FrameAvailableListener(FrameGrabber owner2, int width2, int height2) {
        this.owner = owner2;
        this.width = width2;
        this.height = height2;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        FrameGrabber frameGrabber = this.owner;
        synchronized (frameGrabber) {
            if (frameGrabber.state == CaptureState.STARTED) {
                // Callbacks from a listener the owner no longer holds as frameListener are
                // dropped, so a replaced listener cannot draw into the current surface.
                if (Intrinsics.areEqual(this, this.owner.frameListener)) {
                    i_2 local = this.owner.eglCore;
                    Intrinsics.checkNotNull(local);
                    local.c();
                    SurfaceTexture local2 = this.owner.surfaceTexture;
                    Intrinsics.checkNotNull(local2);
                    // The texture is latched on every callback, even one the throttle below skips,
                    // so it always holds the newest frame.
                    local2.updateTexImage();
                    long now = System.currentTimeMillis();
                    // Integer division sets the minimum gap; for example fps 15 gives 1000/15 = 66
                    // ms, so a frame 50 ms after the last accepted one is skipped.
                    if (now - this.owner.lastFrameTime >= 1000 / this.owner.fps.get()) {
                        this.owner.lastFrameTime = now;
                        float[] mtx = new float[16];
                        SurfaceTexture local3 = this.owner.surfaceTexture;
                        Intrinsics.checkNotNull(local3);
                        // The SurfaceTexture matrix maps texture coordinates for this frame; the
                        // drawer needs it to sample the image the right way round.
                        local3.getTransformMatrix(mtx);
                        TextureDrawer local4 = this.owner.drawer;
                        Intrinsics.checkNotNull(local4);
                        local4.draw(this.owner.textureId, mtx);
                        i_2 local5 = this.owner.eglCore;
                        Intrinsics.checkNotNull(local5);
                        EglDisplayHolder displayHolder = (EglDisplayHolder) local5.c;
                        // A failed swap is only logged; the pixels are still read and the frame is
                        // still delivered.
                        if (!EGL14.eglSwapBuffers((EGLDisplay) displayHolder.display, (EGLSurface) local5.d)) {
                            Log.d("Grafika", "WARNING: swapBuffers() failed");
                        }
                        ByteBuffer pixelBuffer = this.owner.pixelBuffer;
                        Intrinsics.checkNotNull(pixelBuffer);
                        ((Buffer) pixelBuffer).rewind();
                        // 6408 and 5121 are GL_RGBA and GL_UNSIGNED_BYTE, giving 4 bytes per
                        // pixel, the same byte layout ARGB_8888 uses in memory.
                        GLES20.glReadPixels(0, 0, this.width, this.height, 6408, 5121, this.owner.pixelBuffer);
                        ByteBuffer pixelBuffer2 = this.owner.pixelBuffer;
                        Intrinsics.checkNotNull(pixelBuffer2);
                        ((Buffer) pixelBuffer2).rewind();
                        Bitmap bmp = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                        bmp.copyPixelsFromBuffer(this.owner.pixelBuffer);
                        FrameGrabber frameGrabber4 = this.owner;
                        // Steps run in the order transform, then filter, then overlay, and each
                        // one takes the previous step's Bitmap.
                        Bitmap bmp2 = FrameGrabber.applyOverlay(frameGrabber4, FrameGrabber.applyFilter(frameGrabber4, FrameGrabber.applyTransform(frameGrabber4, bmp)));
                        FrameGrabber.setLastFrame(frameGrabber4, bmp2);
                        ((ImageConsumer) this.owner.consumer).deliver(bmp2);
                    }
                }
            }
        }
    }
}
