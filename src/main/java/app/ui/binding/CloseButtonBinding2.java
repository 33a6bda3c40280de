/*
 * Abstract binding base for a layout with a close ImageButton, two click listeners and a
 * ListStateViewModel. CloseButtonBindingImpl fills these in and watches the model's five LiveData
 * fields, which matches the five local field slots passed to the base.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ListStateViewModel;

public abstract class CloseButtonBinding2 extends ViewDataBinding {
    public static final int MAX_FLAG = 0;

    public final ImageButton closeImageButton;

    public View.OnClickListener clickListenerField;

    public View.OnClickListener clickListener;

    public ListStateViewModel viewModel;

    public CloseButtonBinding2(Object bindingComponent, View root, ImageButton closeImageButton) {
        super(bindingComponent, root, 5);
        this.closeImageButton = closeImageButton;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

}
