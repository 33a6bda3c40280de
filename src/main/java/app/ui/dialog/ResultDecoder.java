/*
 * Base decoder that pairs a reader with a list of candidate result points. By default it binarizes
 * the luminance unchanged with HybridBinarizer, and subclasses may invert it first. DecodeHandler
 * clears the list before each decode and copies it afterwards.
 */
package app.ui.dialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;

public class ResultDecoder implements ResultPointCallback {
    public final Reader reader;
    public final ArrayList resultPoints = new ArrayList();

    public ResultDecoder(MultiFormatReader multiFormatReader) {
        this.reader = multiFormatReader;
    }

    public BinaryBitmap createBinaryBitmap(PlanarYUVLuminanceSource planarYUVLuminanceSource) {
        return new BinaryBitmap(new HybridBinarizer(planarYUVLuminanceSource));
    }

    @Override
    public final void foundPossibleResultPoint(ResultPoint resultPoint) {
        this.resultPoints.add(resultPoint);
    }

}
