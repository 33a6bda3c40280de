/*
 * Declares the base binding for a layout holding a title TextView and a RecyclerView, with a
 * FileViewModel field for subclasses to bind. inflate builds it through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.FileViewModel;

public abstract class RecyclerItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public FileViewModel viewModel;
    public final TextView titleView;
    public final RecyclerView listView;

    static {
        DEFAULT_VALUE = 0;
    }

    /** Inflates fragment_all_album (its binding: ProgressListBinding2). */
    public static RecyclerItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tv.remote.universal.wifiremote.R.layout.fragment_all_album, root, attachToRoot);
    }

    public RecyclerItemBinding(View _root, TextView titleView, RecyclerView listView, Object _bindingComponent) {
        // 3 is the number of observed-field slots the ViewDataBinding base reserves for this
        // binding.
        super(_bindingComponent, _root, 3);
        this.titleView = titleView;
        this.listView =listView;
    }

}
