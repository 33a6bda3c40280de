/*
 * Abstract binding base for a layout with an image view, a click listener and a StatusViewModel.
 * Its three local slots match the three LiveData fields that ImageBindingImpl observes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.StatusViewModel;

public abstract class ImageBinding extends ViewDataBinding {
    public ImageBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 3);
        this.imageView = imageView;
    }
    public static final int MAX_FLAG = 0;

    public final ImageView imageView;

    public View.OnClickListener clickListener;

    public StatusViewModel viewModel;

}
