/*
 * A Key that maps one Glide Resource to another, given a Context and two ints.
 */
package app.image;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

public interface Transformation extends Key {
    Resource transform(Context context, Resource resource, int i, int i2);
}
