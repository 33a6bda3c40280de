/*
 * Holds a card row with its own PlayerStateViewModel. At construction it stores on the binding an
 * ActionClickListener built with this holder and variant 1.
 */
package app.tvremote.adapter;

import app.ui.binding.CardItemBinding2;
import app.ui.binding.ClickableBinding;
import app.viewmodel.PlayerStateViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class SlideHolder extends RecyclerView.ViewHolder {
    public final ClickableBinding binding;
    public static final int VIEW_TYPE = 0;
    public final PlayerStateViewModel viewModel = new PlayerStateViewModel();

    public SlideHolder(ClickableBinding clickableBinding) {
        super(clickableBinding.getRoot());
        this.binding = clickableBinding;
        ActionClickListener actionClickListener = new ActionClickListener(this, 1);
        CardItemBinding2 cardItemBinding2 = (CardItemBinding2) clickableBinding;
        cardItemBinding2.clickListener = actionClickListener;
        // The dirty bit is set under the binding's lock, then notifyPropertyChanged and
        // invalidateAll apply the listener on the next binding pass.
        synchronized (cardItemBinding2) {
            cardItemBinding2.dirtyFlags |= 8;
        }
        cardItemBinding2.notifyPropertyChanged(1);
        cardItemBinding2.invalidateAll();
    }
}
