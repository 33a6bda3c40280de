/*
 * Adapts a Drawable as a cached resource in two modes, chosen by kind: 0 for an ordinary drawable
 * and nonzero for a GifDrawable. Each mode reports its own class and byte-size estimate and
 * prepares its bitmap for drawing in its own way. In GIF mode, recycle stops the animation and
 * dismantles the frame loader and its decoder. It hands the first frame, the decoder's arrays and
 * the current bitmap back to their pools, clears the loader's delay targets and nulls the
 * references.
 */
package app.image.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

import core.GifBitmapProvider;

import gif.DelayTarget;
import gif.GifDrawable;
import gif.GifFrameLoader;

import gifdecoder.StandardGifDecoder;

import pool.ArrayPool;
import pool.BitmapPool;

public final class WrappedDrawableResource extends DrawableResource {
    /**
     * getResourceClass, getSize and recycle treat any nonzero kind as GIF, but initialize takes
     * the direct GIF path only for exactly 1; other values fall back to an instanceof check.
     */
    public final int kind;

    public WrappedDrawableResource(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override
    public final Class getResourceClass() {
        // For kind 0 the drawable's own runtime class is reported, for example BitmapDrawable.
        return this.kind != 0 ? GifDrawable.class : this.drawable.getClass();
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            default:
                GifFrameLoader gifFrameLoader = ((GifDrawable) this.drawable).state.frameLoader;
                StandardGifDecoder gifDecoder = (StandardGifDecoder) gifFrameLoader.gifDecoder;
                // The GIF size sums the pixel buffer at 4 bytes per int, the raw buffer's limit,
                // the raw data length and the loader's frameSize; for example, 100 ints, limit 50,
                // 30 bytes and frameSize 20 give 400+50+30+20 = 500.
                return gifDecoder.pixelBuffer.length * 4 + gifDecoder.rawBuffer.limit() + gifDecoder.rawData.length + gifFrameLoader.frameSize;
            case 0:
                Drawable drawable = this.drawable;
                // This is 4 bytes per intrinsic pixel, floored at 1: 10×20 gives 800, while a
                // width of -1 with a height of 10 gives -40 and so returns 1.
                return Math.max(1, 4 * drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth());
        }
    }

    @Override
    public final void initialize() {
        switch (this.kind) {
            case 1:
                ((GifDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                Drawable drawable = this.drawable;
                Bitmap bitmap;
                // Drawables that are neither BitmapDrawable nor GifDrawable have no bitmap to
                // prepare, so the method returns without doing anything.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    if (!(drawable instanceof GifDrawable)) {
                        return;
                    }
                    bitmap = ((GifDrawable) drawable).state.frameLoader.firstFrame;
                }
                bitmap.prepareToDraw();
                return;
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                // An ordinary drawable holds no pooled buffers, so there is nothing to release.
                return;
            default:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                // The animation is stopped and the drawable flagged as recycled before any frame
                // loader state is released.
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                GifFrameLoader gfl = gifDrawable.state.frameLoader;
                gfl.pendingTargets.clear();
                Bitmap bitmap = gfl.firstFrame;
                if (bitmap != null) {
                    // The first frame goes back to the bitmap pool, and the field is nulled so a
                    // second recycle cannot put it back again.
                    gfl.bitmapPool.put(bitmap);
                    gfl.firstFrame = null;
                }
                gfl.isLoadPending = false;
                // Each of the current, next and last delay targets is cleared through the request
                // manager and then nulled; targets that are already null are skipped.
                DelayTarget target = gfl.currentTarget;
                RequestManager requestManager = gfl.requestManager;
                if (target != null) {
                    requestManager.clear(target);
                    gfl.currentTarget = null;
                }
                DelayTarget target2 = gfl.nextTarget;
                if (target2 != null) {
                    requestManager.clear(target2);
                    gfl.nextTarget = null;
                }
                DelayTarget target3 = gfl.lastTarget;
                if (target3 != null) {
                    requestManager.clear(target3);
                    gfl.lastTarget = null;
                }
                StandardGifDecoder gifDecoder = (StandardGifDecoder) gfl.gifDecoder;
                gifDecoder.tempBitmap = null;
                byte[] bArr = gifDecoder.rawData;
                GifBitmapProvider bitmapProvider = gifDecoder.provider;
                if (bArr != null) {
                    // The raw bytes, pixel ints and main scratch bytes are returned only when the
                    // provider has an array pool; otherwise they are just dropped with the
                    // references.
                    ArrayPool arrayPool = (ArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(bArr);
                    }
                }
                int[] iArr = gifDecoder.pixelBuffer;
                if (iArr != null) {
                    ArrayPool arrayPool = (ArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(iArr);
                    }
                }
                Bitmap bitmap2 = gifDecoder.currentBitmap;
                if (bitmap2 != null) {
                    ((BitmapPool) bitmapProvider.bitmapPool).put(bitmap2);
                }
                gifDecoder.currentBitmap = null;
                gifDecoder.rawBuffer = null;
                gifDecoder.header = null;
                byte[] bArr2 = gifDecoder.mainScratch;
                if (bArr2 != null) {
                    ArrayPool arrayPool = (ArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(bArr2);
                    }
                }
                // The loader is marked recycled last, after its targets, bitmaps and decoder
                // buffers have been released.
                gfl.isRecycled = true;
                return;
        }
    }
}
