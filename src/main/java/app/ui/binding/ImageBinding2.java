/*
 * Holds the image view, click listener and DetailViewModel shared by image-row bindings, and gives
 * the superclass 3 local field slots for LiveData ids 0 to 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import app.viewmodel.DetailViewModel;

public abstract class ImageBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ImageView imageView;

    public View.OnClickListener clickListener;
    public DetailViewModel viewModel;
    public ImageBinding2(Object bindingComponent, View rootView, ImageView
            imageView) {
        super(bindingComponent, rootView, 3);
        this.imageView = imageView;
    }
}
