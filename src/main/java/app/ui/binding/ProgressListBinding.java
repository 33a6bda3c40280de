/*
 * Abstract base for a layout with a message, a progress bar and a RecyclerView bound to a
 * StateViewModel. The 2 passed up reserves two observed live data slots, and the views are fixed
 * at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.StateViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {
    public StateViewModel viewModel;

    public final TextView message;

    public final ProgressBar progress;

    public final RecyclerView list;

    public ProgressListBinding(Object component, View view, TextView message, ProgressBar progress, RecyclerView list) {
        super(component, view, 2);
        this.message = message;
        this.progress = progress;
        this.list = list;
    }
}
