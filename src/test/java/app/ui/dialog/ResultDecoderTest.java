package app.ui.dialog;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import org.junit.Test;

/** The QR scanner's decoders: a camera frame's luminance plane in, the code's text out. */
public class ResultDecoderTest {
    private static PlanarYUVLuminanceSource frame(String text, boolean lightOnDark) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        byte[] y = new byte[200 * 200];
        for (int row = 0; row < 200; row++) {
            for (int col = 0; col < 200; col++) {
                y[row * 200 + col] = (byte) (code.get(col, row) == lightOnDark ? 255 : 0);
            }
        }
        return new PlanarYUVLuminanceSource(y, 200, 200, 0, 0, 200, 200, false);
    }

    private static String decode(ResultDecoder decoder, PlanarYUVLuminanceSource source) throws Exception {
        return decoder.reader.decode(decoder.createBinaryBitmap(source)).getText();
    }

    @Test
    public void plainDecoderReadsADarkCodeOnALightBackground() throws Exception {
        assertEquals("living-room-tv:6466", decode(new ResultDecoder(new MultiFormatReader()), frame("living-room-tv:6466", false)));
    }

    @Test
    public void invertingDecodersReadALightCodeOnADarkBackground() throws Exception {
        PlanarYUVLuminanceSource negative = frame("pair-4711", true);
        assertEquals("pair-4711", decode(new InvertingDecoder(new MultiFormatReader()), negative));
        AlternatingDecoder alternating = new AlternatingDecoder(new MultiFormatReader());
        assertEquals("pair-4711", decode(alternating, negative));
        try {
            decode(alternating, negative);
            throw new AssertionError("the second frame is decoded as it is, so a negative code is not found");
        } catch (ReaderException expected) {
        }
        assertEquals("pair-4711", decode(alternating, negative));
    }
}
