/*
 * Abstract data-binding base for a layout with one ImageButton, holding the IconViewModel and the
 * two click listeners that a concrete subclass reads when it rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.IconViewModel;

public abstract class BaseButtonBinding extends ViewDataBinding {

    public BaseButtonBinding(Object obj, View view, ImageButton button) {
        // 2 is the number of observed LiveData slots a subclass may register.
        super(obj, view, 2);
        this.button = button;
    }
    public static final int UNSET = 0;
    public final ImageButton button;
    public IconViewModel viewModel;


    public View.OnClickListener itemClickListener;
    public View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener listener);
}
