/*
 * Holds the size, options, target and derived cache key for a full request, stored under type 0
 * with the caller's string as the tagged value. The cache key is computed from the signature and
 * options when the object is built.
 */
package requests;

import app.core.SessionHelper;
import resources.CacheKey;
import resources.RequestOptions;
import resources.ResourceKey;
import resources.Target;

public final class FullRequest extends TaggedValue {
    public final CacheKey cacheKey;
    public final int height;
    public final Target listener;
    public final RequestOptions options;
    public final ResourceKey signature;
    public final int width;

    public FullRequest(int i, int i2, ResourceKey resourceKey, RequestOptions requestOptions, Target target, String str) {
        super(str, 0, true);
        // The key is derived from the same signature and options that are stored below, so they
        // always match for this object.
        CacheKey key = com.bumptech.glide.d_2.O(resourceKey, requestOptions);
        this.width = i;
        this.height = i2;
        this.signature = resourceKey;
        this.options = requestOptions;
        this.cacheKey = key;
        this.listener = target;
        new SessionHelper(resourceKey, requestOptions);
    }
}
