/*
 * Always binarizes the inverted luminance, so codes printed light on dark are read as though they
 * were dark on light, at the cost of normal codes.
 */
package app.ui.dialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public final class InvertingDecoder extends ResultDecoder {
    public InvertingDecoder(MultiFormatReader multiFormatReader) {
        super(multiFormatReader);
    }

    @Override
    public final BinaryBitmap createBinaryBitmap(PlanarYUVLuminanceSource planarYUVLuminanceSource) {
        return new BinaryBitmap(new HybridBinarizer(planarYUVLuminanceSource.invert()));
    }

}
