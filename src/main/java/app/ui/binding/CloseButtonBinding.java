/*
 * Abstract binding base for a layout with one close ImageButton, holding two click listeners and a
 * FavoriteViewModel. Subclasses implement setBackClickListener and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.FavoriteViewModel;

public abstract class CloseButtonBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public View.OnClickListener clickListener;
    public View.OnClickListener backClickListener;
    public FavoriteViewModel viewModel;
    public static final int constantIndex = 0;

    public CloseButtonBinding(Object _bindingComponent, View _root, ImageButton closeButton2) {
        // 5 is the number of observable field slots a subclass may register.
        super(_bindingComponent, _root, 5);
        this.closeButton = closeButton2;
    }

    /**
     * Setter for the back listener; the subclass decides when it rebinds.
     */
    public abstract void setBackClickListener(View.OnClickListener onClickListener);
}
