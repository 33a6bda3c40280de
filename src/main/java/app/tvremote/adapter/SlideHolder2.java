/*
 * Holds a card row with its own SelectionViewModel. At construction it stores on the binding an
 * ActionClickListener built with this holder and variant 2.
 */
package app.tvremote.adapter;

import app.ui.binding.CardBinding;
import app.ui.binding.CardTextBinding;
import app.viewmodel.SelectionViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class SlideHolder2 extends RecyclerView.ViewHolder {
    public final CardBinding binding;
    public static final int VIEW_TYPE = 0;
    public final SelectionViewModel viewModel = new SelectionViewModel();

    public SlideHolder2(CardBinding cardBinding) {
        super(cardBinding.getRoot());
        this.binding = cardBinding;
        ActionClickListener actionClickListener = new ActionClickListener(this, 2);
        CardTextBinding cardTextBinding = (CardTextBinding) cardBinding;
        cardTextBinding.clickListener = actionClickListener;
        // The flag is set under the binding's lock, then notification and invalidation make the
        // binding pick up the listener.
        synchronized (cardTextBinding) {
            cardTextBinding.dirtyFlags |= 2;
        }
        cardTextBinding.notifyPropertyChanged(1);
        cardTextBinding.invalidateAll();
    }
}
