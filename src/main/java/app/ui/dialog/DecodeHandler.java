/*
 * Runs decoding on the decode thread's handler. For each decode message it rotates and crops the
 * frame into a luminance source, binarizes it through the thread's ResultDecoder and runs the
 * reader. It then posts success or failure, together with the candidate points mapped to preview
 * coordinates, to the result handler. Finally it asks the camera session for the next frame. A
 * preview failure skips decoding and only asks for the next frame, so the frame loop keeps going
 * either way.
 */
package app.ui.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;

import camera.CameraSession;
import camera.CameraTask;
import imaging.RawImage;

import java.util.ArrayList;
import java.util.Iterator;

public final class DecodeHandler implements Handler.Callback {
    public final DecodeThread decodeThread;

    public DecodeHandler(DecodeThread decodeThread) {
        this.decodeThread = decodeThread;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == R.id.zxing_decode) {
            DecodeRequest decodeRequest = (DecodeRequest) message.obj;
            DecodeThread decodeThread = this.decodeThread;
            long currentTimeMillis = System.currentTimeMillis();
            // The crop rectangle is read from the thread when the frame is handled, not when it
            // was captured, so a crop change takes effect on the next decoded frame.
            decodeRequest.cropRect = decodeThread.cropRect;
            RawImage image = decodeRequest.image;
            PlanarYUVLuminanceSource planarYUVLuminanceSource =
            createBitmap(image, decodeRequest);
            ResultDecoder resultDecoder = decodeThread.resultDecoder;
            Result result = null;
            // A null source, which comes from a null crop, skips decoding and is reported as a
            // failed decode.
            if (planarYUVLuminanceSource != null) {
                BinaryBitmap binaryBitmap =
                resultDecoder.createBinaryBitmap(planarYUVLuminanceSource);
                Reader reader = resultDecoder.reader;
                // Points are cleared before decoding, so the list afterwards holds only candidates
                // that the decoder's callback gathered during this frame.
                resultDecoder.resultPoints.clear();
                try {
                    // decodeWithState reuses the hints already set on the MultiFormatReader
                    // instead of resetting them as decode would.
                    if (reader instanceof MultiFormatReader) {
                        result = ((MultiFormatReader) reader).decodeWithState(binaryBitmap);
                    } else {
                        result = reader.decode(binaryBitmap);
                    }
                } catch (Exception exception) {
                } finally {
                    // Any exception, such as no code being found, leaves result null; the reader
                    // is reset in every case, ready for the next frame.
                    reader.reset();
                }
            }
            Handler handler = decodeThread.resultHandler;
            Message handlerMessage = null;
            if (result != null) {
                long endTime = System.currentTimeMillis();
                Log.d("t", "Found barcode in " + (endTime - currentTimeMillis) + " ms");
                // Results are dropped when there is no result handler, but the next-frame request
                // below still runs.
                if (handler != null) {
                    DecodeResult decodeResult = new DecodeResult(result, decodeRequest);
                    handlerMessage = Message.obtain(handler, R.id.zxing_decode_succeeded, decodeResult);
                    Bundle bundle = new Bundle();
                    handlerMessage.setData(bundle);
                }
            } else {
                if (handler != null) {
                    handlerMessage = Message.obtain(handler, R.id.zxing_decode_failed);
                }
            }
            if (handlerMessage != null) {
                handlerMessage.sendToTarget();
            }
            // Candidate points are copied before mapping, so the decoder's list can be cleared by
            // the next frame independently.
            if (handler != null) {
                ResultDecoder pointDecoder = decodeThread.resultDecoder;
                ArrayList points = new ArrayList(pointDecoder.resultPoints);
                ArrayList mappedPoints = new ArrayList(points.size());
                Iterator iterator = points.iterator();
                while (iterator.hasNext()) {
                    ResultPoint resultPoint = (ResultPoint) iterator.next();
                    // Map the point from the cropped frame back to preview coordinates.
                    float x = resultPoint.getX() * 1 + (float) decodeRequest.cropRect.left;
                    float y = resultPoint.getY() * 1 + (float) decodeRequest.cropRect.top;
                    // A mirrored preview flips x across the frame width. For a point (10, 20) with
                    // crop left 100 and top 50, the result is (110, 70); mirrored with width 640,
                    // it becomes (530, 70).
                    if (decodeRequest.previewMirrored) {
                        x = (float) image.width - x;
                    }
                    mappedPoints.add(new ResultPoint(x, y));
                }
                Message.obtain(handler, R.id.zxing_possible_result_points, mappedPoints).sendToTarget();
            }
            DecodeThread decodeThread2 = this.decodeThread;
            CameraSession cameraSession = decodeThread2.cameraSession;
            // Posting a CameraTask to the camera session's handler requests another preview frame;
            // without it, scanning would stop after one frame.
            cameraSession.handler.post(new CameraTask(cameraSession, decodeThread2.resultCallback, 0));
        } else if (message.what == R.id.zxing_preview_failed) {
            DecodeThread decodeThread3 = this.decodeThread;
            CameraSession cameraSession = decodeThread3.cameraSession;
            cameraSession.handler.post(new CameraTask(cameraSession, decodeThread3.resultCallback, 0));
        }
        // Every message is reported as handled, including ones with other what codes.
        return true;
    }

    /**
     * Returns null when the request has no crop rectangle. Otherwise it rotates width*height bytes
     * of the frame by the request's angle, then copies out the crop rectangle from the rotated
     * frame.
     */
    private static PlanarYUVLuminanceSource createBitmap(RawImage image, DecodeRequest decodeRequest) {
        PlanarYUVLuminanceSource planarYUVLuminanceSource = null;
        if (decodeRequest.cropRect != null) {
            RawImage rotated;
            byte[] data = image.data;
            int width = image.width;
            int height = image.height;
            // Rotate the frame by the requested angle before cropping.
            switch (decodeRequest.rotation) {
                // Reversing the byte order turns the frame by 180 degrees and keeps its width and
                // height.
                case 180: {
                    int size = width * height;
                    int target = size - 1;
                    byte[] rotatedData = new byte[size];
                    for (int index = 0; index < size; index++) {
                        rotatedData[target] = data[index];
                        target--;
                    }

                    rotated = new RawImage(rotatedData, width, height);
                    break;
                }
                // Same walk as the 90 case, but written from the end backwards. A 2x3 frame with
                // rows [a b], [c d], [e f] becomes the rows [b d f], [a c e], with width and
                // height swapped.
                case 270: {
                    int size = width * height;
                    int target = size - 1;
                    byte[] rotatedData = new byte[size];
                    for (int column = 0; column < width; column++) {
                        for (int row = height - 1; row >= 0; row--) {
                            rotatedData[target] = data[row * width + column];
                            target--;
                        }
                    }

                    rotated = new RawImage(rotatedData, height, width);
                    break;
                }
                // Walks each column from the bottom row up and writes forward. The same 2x3 frame
                // becomes the rows [e c a], [f d b], three wide and two high.
                case 90: {
                    byte[] rotatedData = new byte[width * height];
                    int target = 0;
                    for (int column = 0; column < width; column++) {
                        for (int row = height - 1; row >= 0; row--) {
                            rotatedData[target] = data[row * width + column];
                            target++;
                        }
                    }

                    rotated = new RawImage(rotatedData, height, width);
                    break;
                }
                // Angles other than 90, 180 and 270 leave the frame as it is.
                default:
                    rotated = image;
                    break;
            }
            Rect rect = decodeRequest.cropRect;
            byte[] rotatedBytes = rotated.data;
            int rowStride = rotated.width;
            byte[] croppedBytes = new byte[(rect.width() / 1) * (rect.height() / 1)];
            // The copy starts at the rectangle's top-left byte; with a row stride of 480, left 40
            // and top 100, that is 100*480+40 = 48040. The rectangle must fit inside the rotated
            // frame, or arraycopy throws.
            int offset = rect.top * rowStride + rect.left;
            for (int row = 0; row < rect.height() / 1; row++) {
                System.arraycopy(rotatedBytes, offset, croppedBytes, row * (rect.width() / 1), rect.width() / 1);
                offset += rowStride;
            }

            // The cropped bytes are exactly the rectangle's size, so the source uses offset 0,0,
            // the full data and no horizontal flip.
            planarYUVLuminanceSource = new PlanarYUVLuminanceSource(croppedBytes, rect.width() / 1, rect.height() / 1, 0, 0, rect.width() / 1, rect.height() / 1, false);
        }
        return planarYUVLuminanceSource;
    }
}
