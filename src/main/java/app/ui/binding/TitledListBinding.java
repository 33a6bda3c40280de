/*
 * Holds a title TextView, a RecyclerView and an ArtistsLoaderViewModel for a titled list layout,
 * and gives the superclass 3 local field slots for LiveData observers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ArtistsLoaderViewModel;

public abstract class TitledListBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final TextView titleText;
    public final RecyclerView itemList;

    public ArtistsLoaderViewModel viewModel;

    public TitledListBinding(View rootView, TextView titleText, RecyclerView itemList,
            Object bindingComponent) {
        // bindingComponent arrives as the last parameter here but goes first to the superclass.
        super(bindingComponent, rootView, 3);
        this.titleText = titleText;
        this.itemList = itemList;
    }
}
