package app.image;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ByteArrayPool;

/**
 * Reads the image type and orientation from a buffer or a stream. The orientation reads also take
 * the pool passed in.
 */
public interface ImageTypeParser {
    ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser$ImageType getTypeFromStream(InputStream inputStream) throws IOException;

    int getOrientationFromBuffer(ByteBuffer byteBuffer, ByteArrayPool byteArrayPool) throws IOException;

    int getOrientationFromStream(InputStream inputStream, ByteArrayPool byteArrayPool) throws IOException;
}
