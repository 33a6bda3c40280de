/*
 * Abstract data-binding base for a layout with a title TextView and a RecyclerView, holding the
 * MediaViewModel that a subclass reads to set their visibility on rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MediaViewModel;

public abstract class BaseListBinding extends ViewDataBinding {

    public BaseListBinding(View view, TextView titleView, RecyclerView recyclerView, Object obj) {
        // The 2 reserves two observed LiveData slots.
        super(obj, view, 2);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    public static final int UNSET = 0;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public MediaViewModel viewModel;

}
