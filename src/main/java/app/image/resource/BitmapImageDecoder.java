/*
 * Decides whether a source is an animated WebP, or an animated AVIF on API 31 and later, and
 * decodes it through the platform ImageDecoder. decoderType picks the source form for both
 * methods: 0 means a ByteBuffer, and any other value means an InputStream. handles reads the
 * header using the parsers and array pool held by decoderConfig. decode wraps the source in an
 * ImageDecoder.Source and passes it, with the target size and options, to the static
 * AnimatedImageDecoder.decodeFromSource.
 */
package app.image.resource;

import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.emoji2.text.v_2;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import binding.TextBindingAdapters;

import buffer.StreamUtils;

import core.AnimatedImageDecoder;

import engine.Resource;

import app.image.ImageTypeParser;
import app.image.Options;
import app.image.ResourceDecoder;

import pool.ArrayPool;

public final class BitmapImageDecoder implements ResourceDecoder {
    /**
     * 0 selects the ByteBuffer path in both methods and every other value selects the InputStream
     * path; the source is cast without a check, so a source of the other form throws
     * ClassCastException.
     */
    public final int decoderType;
    public final AnimatedImageDecoder decoderConfig;

    public BitmapImageDecoder(AnimatedImageDecoder decoderConfig, int decoderType) {
        this.decoderType = decoderType;
        this.decoderConfig = decoderConfig;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        switch (this.decoderType) {
            default:
                InputStream inputStream = (InputStream) source;
                // The whole stream is read into a byte array first, so the full encoded image is
                // held in memory; the stream is not closed here.
                ImageDecoder.Source streamSource = ImageDecoder.createSource(StreamUtils.readAllBytes(inputStream));
                AnimatedImageDecoder decoder = this.decoderConfig;
                // The result is unused; getClass throws NullPointerException when decoderConfig is
                // null, which happens before the static decode runs.
                decoder.getClass();
                return AnimatedImageDecoder.decodeFromSource(streamSource, width, height, options);
            case 0:
                ImageDecoder.Source bufferSource = ImageDecoder.createSource((ByteBuffer) source);
                this.decoderConfig.getClass();
                return AnimatedImageDecoder.decodeFromSource(bufferSource, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        ImageHeaderParser.ImageType imageType2;
        switch (this.decoderType) {
            default:
                InputStream inputStream = (InputStream) source;
                AnimatedImageDecoder decoder = this.decoderConfig;
                // The stream path hands the pool, the stream and the parser list to
                // TextBindingAdapters.getImageType in one call.
                imageType2 = TextBindingAdapters.getImageType(
                        (ArrayPool) decoder.arrayPool,
                        inputStream,
                        (List) decoder.parsers
                );
                break;
            case 0:
                ByteBuffer buffer = (ByteBuffer) source;
                List parsers = (List) this.decoderConfig.parsers;
                // A null buffer counts as UNKNOWN, so handles returns false for it.
                if (buffer != null) {
                    v_2 reader = new v_2(buffer);
                    int size = parsers.size();
                    int i = 0;
                    // first parser that recognises the buffer decides the type
                    while (true) {
                        if (i >= size) {
                            imageType2 = ImageHeaderParser.ImageType.UNKNOWN;
                            break;
                        }
                        // Parsers are tried in list order against the same reader, and the first
                        // result other than UNKNOWN wins; an empty list leaves the type UNKNOWN.
                        imageType2 = reader.g((ImageTypeParser) parsers.get(i));
                        if (imageType2 != ImageHeaderParser.ImageType.UNKNOWN) {
                            break;
                        }
                        i++;
                    }
                } else {
                    imageType2 = ImageHeaderParser.ImageType.UNKNOWN;
                }
                break;
        }
        // Only animated types pass. An ANIMATED_AVIF gives false on API 30 and true on API 31, and
        // static or UNKNOWN types always give false.
        return imageType2 == ImageHeaderParser.ImageType.ANIMATED_WEBP ||
                (Build.VERSION.SDK_INT >= 31 &&
                        imageType2 == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }
}
