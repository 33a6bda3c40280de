/*
 * Buffers writes in an 8 KiB array and passes them to the wrapped file stream in large blocks.
 * Bytes wait in chunk until it fills, a write too large to fit arrives, or flush is called; count
 * is the number of pending bytes, and every path writes pending bytes before newer ones to keep
 * the order.
 */
package ansi;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class ChunkedOutputStream extends FilterOutputStream {
    public final byte[] chunk;
    public int count;

    public ChunkedOutputStream(FileOutputStream outputStream) {
        super(outputStream);
        this.chunk = new byte[8*1024];
    }

    public void flushChunk() throws IOException {
        if (count > 0) {
            out.write(chunk, 0, count);
            count = 0;
        }
    }

    @Override
    public void flush() throws IOException {
        flushChunk();
        out.flush();
    }

    @Override
    public void write(int b) throws IOException {
        // The chunk is emptied only when the next byte arrives, so a full chunk can sit unwritten
        // until then or until flush.
        if (count >= chunk.length) {
            flushChunk();
        }

        chunk[count++] = (byte)b;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // A write at least as large as the chunk bypasses it, after pending bytes are written
        // first so output order is kept.
        if (len >= chunk.length) {
            flushChunk();
            out.write(b, off, len);
        } else {
            // With count 8000 and len 300, only 192 bytes are free, so the chunk is flushed and
            // the 300 bytes start a new one.
            if (len > chunk.length - count) {
                flushChunk();
            }

            System.arraycopy(b, off, chunk, count, len);
            count += len;
        }
    }
}
