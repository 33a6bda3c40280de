/*
 * Combines a wrapped key with an int into one signature: equality, hashing and the disk-cache
 * digest all cover both parts, so keys that differ only in the int stay distinct.
 */
package app.cache.key;

import app.util2.CoreUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class IntAndKeySignature implements Key
{
    public final Key key;
    public final int intValue;
    
    public IntAndKeySignature(final int intValue, final Key key) {
        super();
        this.intValue = intValue;
        this.key = key;
    }
    
    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // The wrapped key's bytes go in first, then the int as four big-endian bytes; for example,
        // 258 adds 00 00 01 02. Swapping this order changes every stored digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.intValue).array());
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof IntAndKeySignature) {
            final IntAndKeySignature intAndKeySignature = (IntAndKeySignature)o;
            if (this.intValue == intAndKeySignature.intValue && this.key.equals(intAndKeySignature.key)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return CoreUtils.combineHash(this.intValue, this.key);
    }
}
