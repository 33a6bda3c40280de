package consumer;

import android.graphics.Bitmap;

/** Where FrameGrabber's listeners deliver each captured screen frame. */
public interface ImageConsumer {
    void deliver(Bitmap bitmap);
}
