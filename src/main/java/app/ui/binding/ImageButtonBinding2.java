/*
 * Holds the image button, the two click listeners and the ThemeViewModel that a button-item
 * binding reads, and gives the superclass 6 local field slots for LiveData ids 0 to 5.
 * setBoundClickListener is left for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import app.viewmodel.ThemeViewModel;

public abstract class ImageButtonBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public static final int NO_FLAG = 0;

    public final ImageButton imageButton;

    public View.OnClickListener itemClickListener;
    public ThemeViewModel viewModel;
    public View.OnClickListener boundClickListener;

    public ImageButtonBinding2(Object bindingComponent, View rootView, ImageButton
            imageButton) {
        super(bindingComponent, rootView, 6);
        this.imageButton = imageButton;
    }

    public abstract void setBoundClickListener(View.OnClickListener clickListener);
}
