/*
 * Base for a layout with a title and a recycler view, holding a bucket-content view model and
 * keeping three observable field slots, which ProgressRecyclerBinding fills as 0 to 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.BucketContentViewModel;

public abstract class TextRecyclerBinding extends ViewDataBinding
{
	public TextRecyclerBinding(final View view, final TextView titleView, final RecyclerView recyclerView, final Object o) {
		super(o, view, 3);
		this.titleView = titleView;
		this.recyclerView = recyclerView;
	}
	
	public static final int NO_ID = 0;
	public final TextView titleView;
	public final RecyclerView recyclerView;
	public BucketContentViewModel viewModel;
}
