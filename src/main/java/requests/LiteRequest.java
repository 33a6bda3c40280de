/*
 * Holds a size and cache key for a request under type 0, tagged with the given string.
 */
package requests;

import resources.CacheKey;

public final class LiteRequest extends TaggedValue {
    public final int height;
    public final CacheKey signature;
    public final int width;

    public LiteRequest(int i, int i2, CacheKey cacheKey, String str) {
        super(str, 0, false);
        this.width = i;
        this.height = i2;
        // The field refers to a new CacheKey instance built from the argument, not to the caller's
        // object.
        this.signature = new CacheKey(cacheKey);
    }
}
