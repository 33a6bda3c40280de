/*
 * Abstract data binding for a layout with one ImageButton. It holds two click listeners and an
 * ActionViewModel for a subclass to bind. setActionClickListener is a second name that forwards to
 * the subclass's setClickListener, so both names reach the same code.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import app.viewmodel.ActionViewModel;

public abstract class ImageButtonBinding extends androidx.databinding.ViewDataBinding {

    public static final int sIndex = 0;

    public final ImageButton imageButton;

    public View.OnClickListener clickListener;

    public View.OnClickListener menuClickListener;

    public ActionViewModel viewModel;

    public ImageButtonBinding(Object bindingComponent, View view, ImageButton
            imageButton) {
        // The 2 is the number of observable local fields that the base ViewDataBinding tracks for
        // this layout.
        super(bindingComponent, view, 2);
        this.imageButton = imageButton;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    /** The name the Samsung row gives setClickListener (its star button). */
    public final void setActionClickListener(View.OnClickListener clickListener) {
        setClickListener(clickListener);
    }
}
