/*
 * Base for a list screen with two buttons and a recycler view inside a swipe-to-refresh layout,
 * plus an app-list view model; it keeps three observable field slots, local ids 0 to 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.AppListViewModel;

public abstract class SwipeListBinding extends ViewDataBinding
{
	public SwipeListBinding(final Object o, final View view, final Button firstButton, final Button secondButton, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh) {
		super(o, view, 3);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}
	
	public static final int NO_ID = 0;
	public final Button firstButton;
	public final Button secondButton;
	public final RecyclerView recyclerView;
	public final SwipeRefreshLayout swipeRefresh;
	/**
	 * A plain field, so assigning it does not mark anything dirty.
	 */
	public AppListViewModel viewModel;
}
