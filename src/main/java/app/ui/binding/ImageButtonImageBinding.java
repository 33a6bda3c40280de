/*
 * Abstract binding base for a layout with a close ImageButton and an ImageView. It holds an item
 * click listener, a click listener and a ListViewModel across three local slots, and leaves
 * setClickListener for the subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ListViewModel;

public abstract class ImageButtonImageBinding extends ViewDataBinding {
    public static final int MAX_FLAG = 0;

    public View.OnClickListener itemClickListener;

    public View.OnClickListener clickListener;

    public ListViewModel viewModel;

    public ImageButtonImageBinding(Object bindingComponent, View root, ImageButton closeButton, ImageView imageView) {
        super(bindingComponent, root, 3);
        this.closeButton = closeButton;
        this.imageView = imageView;
    }

    public final ImageButton closeButton;

    public final ImageView imageView;

    public abstract void setClickListener(View.OnClickListener clickListener);

}
