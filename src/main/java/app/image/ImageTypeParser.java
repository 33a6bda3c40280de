/*
 * Contract for reading a Glide ImageType and an orientation integer from either a ByteBuffer or an
 * InputStream. The orientation methods also receive a Glide ArrayPool, and all four may throw
 * IOException.
 */
package app.image;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ImageTypeParser {
    ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    ImageType getTypeFromStream(InputStream inputStream) throws IOException;

    int getOrientationFromBuffer(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException;

    int getOrientationFromStream(InputStream inputStream, ArrayPool byteArrayPool) throws IOException;
}
