/*
 * Base for a layout with a click listener and a status view model; it keeps two observable field
 * slots, local ids 0 and 1.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.StatusViewModel2;

public abstract class ClickBinding extends ViewDataBinding
{
	public ClickBinding(final Object o, final View view) {
		super(o, view, 2);
	}
	
	public static final int NO_ID = 0;
	public View.OnClickListener clickListener;
	public StatusViewModel2 viewModel;
}
