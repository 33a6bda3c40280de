/*
 * Holds a size and cache key for a thumbnail request under type 4, with no tagged value.
 */
package requests;

import resources.CacheKey;

public final class LiteThumbnailRequest extends TaggedValue {
    public final int height;
    public final CacheKey signature;
    public final int width;

    public LiteThumbnailRequest(int i, int i2, CacheKey cacheKey) {
        // A null value makes asString return null for this request.
        super(null, 4, false);
        this.width = i;
        this.height = i2;
        this.signature = new CacheKey(cacheKey);
    }
}
