/*
 * Base for a row with one image button, two click listeners and a view-options model;
 * ImageTextBinding puts clickListener on the button and clickHandler on the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ViewOptionsViewModel;

public abstract class ClickableImageButtonBinding extends ViewDataBinding
{
	public ClickableImageButtonBinding(final Object o, final View view, final ImageButton imageButton) {
		super(o, view, 5);
		this.imageButton = imageButton;
	}
	public abstract void setClickListener(final View.OnClickListener listener);

	/** The name the Garralia row gives setClickListener (its star button). */
	public final void setActionClickListener(final View.OnClickListener listener) {
		// Forwards unchanged, so calling either name has the same effect in each subclass.
		setClickListener(listener);
	}
	
	public View.OnClickListener clickListener;
	public final ImageButton imageButton;
	public View.OnClickListener clickHandler;
	public ViewOptionsViewModel viewModel;
	
	public static final int NO_ID = 0;
}
