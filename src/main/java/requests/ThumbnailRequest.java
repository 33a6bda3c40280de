/*
 * Holds the size, options, cache key and two targets for a thumbnail request under type 4, with no
 * tagged value. The cache key is supplied by the caller rather than derived here.
 */
package requests;

import app.core.SessionHelper;
import resources.CacheKey;
import resources.RequestOptions;
import resources.ResourceKey;
import resources.Target;

public final class ThumbnailRequest extends TaggedValue {
    public final CacheKey cacheKey;
    public final int height;
    public final Target listener;
    public final RequestOptions options;
    public final ResourceKey signature;
    /**
     * A second target, kept apart from listener, that is stored for the thumbnail.
     */
    public final Target thumbListener;
    public final int width;

    public ThumbnailRequest(int i, int i2, ResourceKey resourceKey, RequestOptions requestOptions, Target target, Target target2, CacheKey cacheKey) {
        // A null value makes asString return null, as for the lite thumbnail request.
        super(null, 4, true);
        this.height = i2;
        this.width = i;
        this.signature = resourceKey;
        this.options = requestOptions;
        this.cacheKey = cacheKey;
        this.listener = target;
        this.thumbListener = target2;
        com.bumptech.glide.d_2.O(resourceKey, requestOptions);
        new SessionHelper(resourceKey, requestOptions);
    }
}
