/*
 * Supplies one shared signature key that writes nothing into the disk-cache digest, so adding it
 * leaves a cache key's hash unchanged.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key
{
    public static final EmptySignature INSTANCE;
    
    static {
        INSTANCE = new EmptySignature();
    }
    
    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
    }
    
    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
