/*
 * Declares a binding base that holds a click listener and a DriveItemViewModel for a subclass to
 * bind, with four observable field slots reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.DriveItemViewModel;

public abstract class ClickableBinding2 extends ViewDataBinding {
    public static final int MAX_FLAG = 0;

    public View.OnClickListener clickListener;

    public DriveItemViewModel viewModel;

    public ClickableBinding2(Object bindingComponent, View root) {
        super(bindingComponent, root, 4);
    }
}
