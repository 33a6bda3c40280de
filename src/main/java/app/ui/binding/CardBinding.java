/*
 * Abstract base holding the click listener and SelectionViewModel for a card layout; the 1 passed
 * up reserves one observed live data slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SelectionViewModel;

public abstract class CardBinding extends ViewDataBinding {

    public View.OnClickListener clickListener;

    public SelectionViewModel viewModel;

    public CardBinding(Object obj, View view) {
        super(obj, view, 1);
    }
}
