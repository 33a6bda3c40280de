/*
 * Row holder with its own IconViewModel whose constructor connects two ItemClickListener2
 * instances to the same AppListAdapter: mode 0 is stored as the DeviceItemBinding's
 * itemClickListener with a dirty bit and rebind, and mode 1 goes through setClickListener, so item
 * taps and action taps reach separate callbacks.
 */
package app.tvremote.adapter;

import app.ui.binding.BaseButtonBinding;
import app.ui.binding.DeviceItemBinding;

import app.viewmodel.IconViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public final BaseButtonBinding binding;
    public final IconViewModel viewModel;

    public ListItemViewHolder(AppListAdapter listener, BaseButtonBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = new IconViewModel();

        // Set the item click listener and mark the binding dirty
        ItemClickListener2 itemClickListener = new ItemClickListener2(this, listener, 0);
        DeviceItemBinding deviceItemBinding = (DeviceItemBinding) binding;
        deviceItemBinding.itemClickListener = itemClickListener;
        synchronized (deviceItemBinding) {
            deviceItemBinding.dirtyFlags |= 4L;
        }
        deviceItemBinding.notifyPropertyChanged(1);
        deviceItemBinding.invalidateAll();
        binding.setClickListener(new ItemClickListener2(this, listener, 1));
    }
}
