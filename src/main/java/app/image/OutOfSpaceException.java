/*
 * An IOException with three message forms: the fixed flat-array overflow text, a plain message, or
 * a message with a status code and a cause. For example, (404, "x", e) gives "x, status code:
 * 404".
 */
package app.image;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException() {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.");
    }

    public OutOfSpaceException(int i, String str, IOException iOException) {
        super(str + ", status code: " + i, iOException);
    }

    public OutOfSpaceException(String str) {
        super(str);
    }
}
