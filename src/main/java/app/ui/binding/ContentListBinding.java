/*
 * Abstract base for a layout with a label, a RecyclerView and an IptvViewModel; the 1 reserves one
 * observed live data slot for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.IptvViewModel;

public abstract class ContentListBinding extends ViewDataBinding {
    public final TextView label;

    public IptvViewModel viewModel;
    public final RecyclerView list;

    public ContentListBinding(View view, TextView label, RecyclerView list, Object component) {
        super(component, view, 1);
        this.label = label;
        this.list = list;
    }
}
