/*
 * Abstract base holding a click listener, a DeviceViewModel and the root LinearLayout; the 2
 * passed up reserves two observed live data slots for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.DeviceViewModel;

public abstract class LinearBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public View.OnClickListener clickListener;

    public DeviceViewModel viewModel;

    public final LinearLayout rootLayout;

    public LinearBinding(Object component, View view, LinearLayout rootLayout) {
        super(component, view, 2);
        this.rootLayout = rootLayout;
    }
}
