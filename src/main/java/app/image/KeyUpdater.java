/*
 * Callback that feeds a key's bytes and a value into a MessageDigest.
 */
package app.image;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] bArr, Object obj, MessageDigest messageDigest);
}
