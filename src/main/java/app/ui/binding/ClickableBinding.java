/*
 * Abstract binding base that holds a click listener and a PlayerStateViewModel. The 3 passed to
 * the base class reserves three observable field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlayerStateViewModel;

public abstract class ClickableBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public PlayerStateViewModel viewModel;
    public static final int constantIndex = 0;

    public ClickableBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 3);
    }
}
