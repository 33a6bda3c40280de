package app.streaming;

import java.io.BufferedInputStream;
import java.io.FileInputStream;

/**
 * available() reports the fixed length given at construction, not the bytes left.
 */
public final class LimitedInputStream extends BufferedInputStream {
    public final long length;

    public final int mode;

    public LimitedInputStream(long j, FileInputStream fileInputStream, int i) {
        super(fileInputStream);
        this.mode = i;
        this.length = j;
    }

    // Reports the length of the served range as the available byte count.
    public final int available() {
        // Mode is stored, but both branches return the same value.
        switch (mode) {
            case 0:
                return (int) this.length;
            default:
                return (int) this.length;
        }
    }
}
