/*
 * Switches between inverted and plain binarization on each call. The first frame is inverted, the
 * next is not, and so on, so codes that are dark-on-light and light-on-dark each get tried on
 * alternate frames.
 */
package app.ui.dialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public final class AlternatingDecoder extends ResultDecoder {
    /**
     * Toggled on every createBinaryBitmap call and shared across calls, so it is per-instance
     * state with no locking.
     */
    public boolean invertNext = true;

    public AlternatingDecoder(MultiFormatReader multiFormatReader) {
        super(multiFormatReader);
    }

    @Override
    public final BinaryBitmap createBinaryBitmap(PlanarYUVLuminanceSource planarYUVLuminanceSource) {
        if (this.invertNext) {
            this.invertNext = false;
            return new BinaryBitmap(new HybridBinarizer(planarYUVLuminanceSource.invert()));
        }
        this.invertNext = true;
        return new BinaryBitmap(new HybridBinarizer(planarYUVLuminanceSource));
    }
}
