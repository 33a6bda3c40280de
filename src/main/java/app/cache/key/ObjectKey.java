/*
 * Wraps any non-null object as a cache key whose identity is that object's own equals and
 * hashCode, and whose digest bytes come from its toString text.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key
{
    public final Object object;
    
    public ObjectKey(final Object o) {
        super();
        Preconditions.checkNotNull(o);
        this.object = o;
    }
    
    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        // Two objects with the same toString text give the same disk-cache bytes, even if equals
        // says they differ.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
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
