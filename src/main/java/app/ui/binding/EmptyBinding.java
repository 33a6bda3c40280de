/*
 * Abstract binding base for a layout with no variables and no observed fields, hence zero local
 * field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
    public EmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
