/*
 * Adapts an InputStream to DataReader. End of stream becomes EndOfFileException for single-byte
 * reads and for bulk reads that get nothing.
 */
package app.image;

import reader.DataReader;
import reader.EndOfFileException;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReader implements DataReader {

    public final InputStream stream;

    public StreamReader(InputStream is) {
        stream = is;
    }

    @Override
    public final int readUInt16() throws IOException {
        // Reads big-endian because the left operand reads first: bytes 0x12 then 0x34 give 0x1234,
        // which is 4660.
        return (readByte() << 8) | readByte();
    }

    @Override
    public final short readByte() throws IOException {
        final int b = stream.read();
        // A -1 means end of stream. Throwing here keeps -1 from being returned as if it were a
        // byte value.
        if (b == -1) {
            throw new EndOfFileException();
        }
        return (short) b;
    }

    @Override
    public final int readBytes(int maxBytes, byte[] buffer) throws IOException {
        int bytesRead = 0;
        int read = 0;
        while (bytesRead < maxBytes && (read = stream.read(buffer, bytesRead, maxBytes - bytesRead)) != -1) {
            bytesRead += read;
        }
        // Only a call that read nothing and hit the end throws. A short read at the end returns
        // its count, and maxBytes of 0 returns 0 without reading.
        if (bytesRead == 0 && read == -1) {
            throw new EndOfFileException();
        }
        return bytesRead;
    }

    @Override
    public final long skip(long total) throws IOException {
        // A negative request skips nothing and returns 0.
        if (total < 0) {
            return 0L;
        }
        long toSkip = total;
        while (toSkip > 0L) {
            long skipped = stream.skip(toSkip);
            if (skipped > 0L) {
                toSkip -= skipped;
            } else if (stream.read() == -1) {
                break;
            } else {
                toSkip--;
            }
        }
        // Returns the number of bytes actually skipped, which is less than total only if the
        // stream ended early.
        return total - toSkip;
    }
}
