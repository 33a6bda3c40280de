/*
 * Filters a byte stream for ANSI terminal sequences. Ordinary bytes go straight to the wrapped
 * stream. Bytes from an ESC onward are held in buffer while write parses them, byte by byte, as
 * CSI (ESC [), OSC (ESC ]) or charset designation (ESC ( / ESC )) sequences, collecting their
 * parameters in params. A complete sequence goes to the current ModeHandler; if it returns true
 * the buffered bytes are dropped, otherwise they are written unchanged. The parser keeps state,
 * buffer, bufferLength, stringStart and params across write calls, and flushBuffer resets all of
 * them to plain mode.
 */
package ansi;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import processor.ModeHandler;
import callbacks.CloseCallback;

public final class AnsiOutputStream extends FilterOutputStream {
    /**
     * ESC [ 0 m, the standard SGR "reset all attributes" sequence, written on close.
     */
    public static final byte[] RESET_SEQUENCE = "\u001b[0m".getBytes();
    /**
     * Longest sequence held before the parser gives up and writes it raw; see the check at the end
     * of write.
     */
    private static final int BUFFER_SIZE = 100;

    public static final int STATE_PLAIN_MODE = 0;
    public static final int STATE_LAST_ESC_MODE = 1;
    public static final int STATE_ESCAPE_MODE = 2;
    public static final int STATE_ESCAPE_OPTIONAL_QUESTION_MODE = 3;
    public static final int STATE_ESCAPE_OPTIONAL_QUESTION_DIGIT_MODE = 4;
    public static final int STATE_OSC_MODE = 5;
    public static final int STATE_OSC_DIGIT = 6;
    public static final int STATE_OSC_PARAM = 7;
    public static final int STATE_OSC_END_ESC = 8;
    public static final int STATE_ESC_PARAM = 9;

    /**
     * Holds every byte of the sequence being parsed, starting with the ESC, so it can be written
     * out unchanged when no handler accepts it.
     */
    public final byte[] buffer = new byte[BUFFER_SIZE];
    public int bufferLength = 0;
    /**
     * Index in buffer where the current numeric or quoted/OSC text parameter begins.
     */
    public int stringStart;

    /**
     * Untyped list holding Integer values, Strings, Characters (for '?', '=' and charset
     * designators) and null for each bare ';'.
     */
    public final ArrayList params = new ArrayList();
    public int state;

    public final int level;
    public final Charset charset;

    public int mode;
    public ModeHandler handler;

    public final ModeHandler fallbackHandler;
    public final int kind;
    public final StreamListener onOpen;
    public final StreamListener onClose;
    public final boolean resetOnClose;

    public AnsiOutputStream(ChunkedOutputStream delegate,
                     int mode,
                     ModeHandler handler,
                     int kind,
                     int level,
                     Charset charset,
                     CloseCallback onOpen,
                     CloseCallback onClose,
                     boolean resetOnClose) {
        super(delegate);
        this.state = STATE_PLAIN_MODE;
        // The handler given at construction is kept so setMode can return to it after switching to
        // another mode.
        this.fallbackHandler = handler;
        this.kind = kind;
        this.level = level;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.resetOnClose = resetOnClose;
        this.charset = charset;
        // Must run after fallbackHandler and level are assigned, because setMode reads both.
        setMode(mode);
    }

    /**
     * Mode 1 always builds a fresh ModeHandler on out. Mode 3, or any mode when no handler was
     * given, builds a PlainHandler with this stream's level. Every other mode reuses
     * fallbackHandler; for example, mode 2 with a null constructor handler still ends up with a
     * PlainHandler.
     */
    public void setMode(int mode) {
        ModeHandler handler;
        if (mode == 1) {
            handler = new ModeHandler(out);
        } else if (mode == 3 || fallbackHandler == null) {
            handler = new PlainHandler(out, level);
        } else {
            handler = fallbackHandler;
        }

        this.mode = mode;
        this.handler = handler;
    }

    /**
     * Called with the byte that ended a CSI sequence (for example 'm'), which the handler gets
     * together with params. If a RuntimeException escapes the handler, the buffer is discarded and
     * the parser reset before rethrowing, so the next write starts in plain mode rather than
     * mid-sequence.
     */
    public void handleUnexpected(int ignored) throws IOException {
        try {
            flushBuffer(handler != null && handler.processEscape(params, ignored));
        } catch (RuntimeException error) {
            flushBuffer(true);
            throw error;
        }
    }

    /**
     * Same contract as handleUnexpected, for an OSC sequence that has been closed by BEL or ESC \.
     */
    public void finishParams() throws IOException {
        try {
            flushBuffer(handler != null && handler.processOsc(params));
        } catch (RuntimeException error) {
            flushBuffer(true);
            throw error;
        }
    }

    @Override
    public void write(int b) throws IOException {
        switch (state) {
            case STATE_PLAIN_MODE:
                // 27 is ESC; it begins buffering instead of being passed through.
                if (b == 27) {
                    buffer[bufferLength++] = (byte) b;
                    state = STATE_LAST_ESC_MODE;
                } else {
                    out.write(b);
                }
                break;

            case STATE_LAST_ESC_MODE:
                buffer[bufferLength++] = (byte) b;
                // Any byte after ESC other than [ ] ( ) writes both bytes raw and returns to plain
                // mode.
                if (b != '[') {
                    if (b == ']') {
                        state = STATE_OSC_MODE;
                    } else if (b == '(') {
                        // A leading 0 marks an ESC ( designation and a 1 marks ESC ); the next
                        // byte is the designator, so "ESC ( B" yields params [0, 'B'].
                        params.add(0);
                        state = STATE_ESC_PARAM;
                    } else if (b == ')') {
                        params.add(1);
                        state = STATE_ESC_PARAM;
                    } else {
                        flushBuffer(false);
                    }
                } else {
                    state = STATE_ESCAPE_MODE;
                }
                break;

            case STATE_ESC_PARAM:
                buffer[bufferLength++] = (byte) b;
                params.add((char) b);
                try {
                    // The charset sequence is always exactly three bytes: the handler is consulted
                    // on the first byte after ( or ).
                    flushBuffer(handler != null && handler.processCharset(params));
                } catch (RuntimeException error) {
                    flushBuffer(true);
                    throw error;
                }
                break;

            // Traced for "ESC[1;31m": '1' sets stringStart to 2; ';' adds 1; '3' sets stringStart
            // to 4; 'm' adds 31 and calls handleUnexpected('m') with params [1, 31].
            case STATE_ESCAPE_MODE:
                buffer[bufferLength++] = (byte) b;
                if ('"' == b) {
                    stringStart = bufferLength - 1;
                    state = STATE_ESCAPE_OPTIONAL_QUESTION_MODE;

                } else if ('0' <= b && b <= '9') {
                    stringStart = bufferLength - 1;
                    state = STATE_ESCAPE_OPTIONAL_QUESTION_DIGIT_MODE;
                } else if (';' == b) {
                    // An empty parameter (as in "ESC[;5H") is recorded as null so later positions
                    // keep their index.
                    params.add(null);
                } else if ('?' == b || '=' == b) {
                    params.add((char) b);
                } else {
                    handleUnexpected(b);
                }
                break;

            case STATE_ESCAPE_OPTIONAL_QUESTION_MODE:
                // Quoted argument
                buffer[bufferLength++] = (byte) b;
                // Further quote bytes keep accumulating. The first other byte ends the argument:
                // the bytes from the opening quote up to, but not including, that byte are added
                // as a String. A ';' resumes parameter parsing; anything else is taken as the
                // final byte.
                if ('"' != b) {
                    params.add(new String(buffer, stringStart, bufferLength - 1 - stringStart, charset));
                    if (';' == b) {
                        state = STATE_ESCAPE_MODE;
                    } else {
                        handleUnexpected(b);
                    }
                }
                break;

            case STATE_ESCAPE_OPTIONAL_QUESTION_DIGIT_MODE:
                buffer[bufferLength++] = (byte) b;
                if ('0' <= b && b <= '9') {
                    // state stays the same.
                } else {
                    // The substring is bufferLength - 1 - stringStart long so the terminating byte
                    // is excluded; with digits "31" at indices 4 and 5 and the terminator at 6,
                    // the length is 7 - 1 - 4 = 2.
                    params.add(Integer.valueOf(new String(buffer, stringStart, bufferLength - 1 - stringStart)));
                    if (';' == b) {
                        state = STATE_ESCAPE_MODE;
                    } else {
                        handleUnexpected(b);
                    }
                }
                break;

            case STATE_OSC_MODE:
                buffer[bufferLength++] = (byte) b;
                // An OSC must start with a numeric code; anything else writes the buffered bytes
                // raw.
                if ('0' <= b && b <= '9') {
                    stringStart = bufferLength - 1;
                    state = STATE_OSC_DIGIT;
                } else {
                    flushBuffer(false);
                }
                break;

            case STATE_OSC_DIGIT:
                buffer[bufferLength++] = (byte) b;
                if (';' == b) {
                    // For "ESC]0;title BEL" this adds 0, then stringStart moves past the ';' so
                    // the text starts at 't'.
                    params.add(Integer.valueOf(new String(buffer, stringStart, bufferLength - 1 - stringStart)));
                    stringStart = bufferLength;
                    state = STATE_OSC_PARAM;
                } else if ('0' <= b && b <= '9') {
                    // state stays the same
                } else {
                    flushBuffer(false);
                }
                break;

            case STATE_OSC_PARAM:
                buffer[bufferLength++] = (byte) b;
                // 7 is BEL, one OSC terminator; 27 may be the start of the two-byte ESC \
                // terminator.
                if (7 == b) {
                    params.add(new String(buffer, stringStart, bufferLength - 1 - stringStart, charset));
                    finishParams();
                } else if (27 == b) {
                    state = STATE_OSC_END_ESC;
                }
                break;

            case STATE_OSC_END_ESC:
                buffer[bufferLength++] = (byte) b;
                if ('\\' == b) {
                    // Subtracting 2 leaves both the ESC and the backslash out of the text.
                    params.add(new String(buffer, stringStart, bufferLength - 2 - stringStart, charset));
                    finishParams();
                } else {
                    // An ESC not followed by a backslash stays part of the text and parsing
                    // continues.
                    state = STATE_OSC_PARAM;
                }
                break;

            default:
                break;
        }

        // Checked after every byte; each case adds at most one, so a sequence that reaches 100
        // bytes is written raw before the array can overflow, and parsing restarts in plain mode.
        if (bufferLength >= buffer.length) {
            flushBuffer(false);
        }
    }

    public void flushBuffer(boolean discard) throws IOException {
        // With discard true the handler has consumed the sequence, so its raw bytes are dropped;
        // either way all parser state is cleared.
        if (!discard) {
            out.write(buffer, 0, bufferLength);
        }
        bufferLength = 0;
        stringStart = 0;
        params.clear();
        state = STATE_PLAIN_MODE;
    }

    @Override
    public void close() throws IOException {
        // Unless kind is 5 or 2, the reset is written through this stream's own parser, so it
        // reaches the mode-2 handler as a CSI 'm' with params [0] before the callback runs and the
        // delegate is closed.
        if (resetOnClose && kind != 5 && kind != 2) {
            setMode(2);
            write(RESET_SEQUENCE);
            flush();
        }

        if (onClose != null) {
            ((CloseCallback) onClose).invoke();
        }
        super.close();
    }
}
