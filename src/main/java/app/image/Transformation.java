package app.image;

import app.task.Resource;

import com.bumptech.glide.f_2;

/**
 * As a Key, a transformation takes part in equality and cache digests.
 */
public interface Transformation extends Key {
    Resource transform(f_2 context, Resource resource, int i, int i2);
}
