package app.cache.key;

import java.security.MessageDigest;

import cachekeys.CacheKey;

import checks.ArgumentChecks;

/**
 * Key defined by one object; it relies on that object's equals, hashCode and toString.
 */
public final class ObjectKey implements CacheKey
{
    public final Object object;
    
    public ObjectKey(final Object o) {
        super();
        // A null object is rejected here, so the later toString, equals and hashCode calls always
        // have a target.
        ArgumentChecks.requireNonNull(o);
        this.object = o;
    }
    
    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        // Disk identity comes from toString, while in-memory identity comes from equals, so
        // objects with equal strings map to the same disk entry.
        messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof ObjectKey && this.object.equals(((ObjectKey)o).object);
    }
    
    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }
    
    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
