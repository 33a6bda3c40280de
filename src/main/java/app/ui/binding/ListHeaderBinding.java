/*
 * Abstract binding base holding a RecyclerView, a title TextView and a MediaOwnerViewModel, with
 * two observable field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MediaOwnerViewModel;

public abstract class ListHeaderBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final TextView titleView;
    public MediaOwnerViewModel mViewModel;
    public static final int constantIndex = 0;

    /**
     * Here the binding component comes last, unlike in the base class constructor.
     */
    public ListHeaderBinding(View _root, TextView titleView2, RecyclerView listView2, Object _bindingComponent) {
        super(_bindingComponent, _root, 2);
        this.listView = listView2;
        this.titleView = titleView2;
    }
}
