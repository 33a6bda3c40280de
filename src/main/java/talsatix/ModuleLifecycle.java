/*
 * Gives subclasses empty attach and detach hooks that they may override.
 */
package talsatix;

import android.content.Context;

import com.bumptech.glide.e_2;

import app.core.FloatUtils;

public abstract class ModuleLifecycle extends FloatUtils {
    public void attach(Context context, e_2 config) {
    }

    public void detach() {
    }
}
