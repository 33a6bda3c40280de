/*
 * Holds a Drawable that the constructor requires to be non-null. get hands each caller a new
 * Drawable built from the shared constant state, or the stored instance itself when the drawable
 * has no constant state.
 */
package app.image.resource;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableResource(Drawable value) {
        Preconditions.checkNotNull(value);
        this.drawable = value;
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null
                ? this.drawable
                : constantState.newDrawable();
    }
}
