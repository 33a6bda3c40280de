/*
 * Abstract data-binding base with no exposed views and no watched fields, hence the 0 passed to
 * super.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {

    public BaseProgressBinding(Object obj, View view) {
        super(obj, view, 0);
    }
    public static final int UNSET = 0;

}
