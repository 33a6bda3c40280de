/*
 * Holds one album row. It keeps the binding, creates its own view model and wires an
 * ActionClickListener in mode 0. Clicks read the values the adapter later copies into the
 * binding's view model.
 */
package app.tvremote.adapter;

import app.ui.binding.CardItemBinding;
import app.ui.binding.ItemHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MediaBucketViewModel;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final ItemHeaderBinding binding;
    public final MediaBucketViewModel viewModel;

    public AlbumViewHolder(ItemHeaderBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.viewModel = new MediaBucketViewModel();
        ActionClickListener listener = new ActionClickListener(this, 0);
        // The concrete binding class is needed to set the listener field directly. Bit 8 is set
        // under the binding's lock so concurrent flag updates are not lost; the notify and
        // invalidate calls that follow schedule a rebind.
        CardItemBinding binding2 = (CardItemBinding)binding;
        binding2.clickListener = listener;
        synchronized(binding2) {
            binding2.pendingFlags |= 8L;
        }

        binding2.notifyPropertyChanged(1);
        binding2.invalidateAll();
    }

}
