/*
 * Holds the title text and recycler view of a list layout, plus a SongListViewModel variable that
 * a subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SongListViewModel;

/**
 * Abstract binding for a titled list screen with a SongListViewModel.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final RecyclerView itemList;
    public SongListViewModel viewModel;
    public final TextView titleText;

    public RecyclerBinding(View view, TextView textView, RecyclerView recyclerView, Object obj) {
        // obj is taken last but passed first to the superclass; 3 reserves three observable field
        // slots.
        super(obj, view, 3);
        this.titleText = textView;
        this.itemList = recyclerView;
    }
}
