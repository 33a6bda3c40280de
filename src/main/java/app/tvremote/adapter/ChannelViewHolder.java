/*
 * Holds a ClickableBinding2 together with its own fresh BrowserViewModel, and at construction
 * stores an a_2 object, built from the code 2, this holder and the adapter, as the binding's
 * itemClickListener, then flags and invalidates the binding so it is rebound.
 */
package app.tvremote.adapter;

import app.ui.binding.ClickableBinding2;
import app.ui.binding.FileItemBinding;

import app.viewmodel.BrowserViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public final ClickableBinding2 binding;
    public final BrowserViewModel viewModel;

    public ChannelViewHolder(MediaAdapter adapter, ClickableBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = new BrowserViewModel();

        // Set the item click listener and mark the binding dirty
        com.google.android.material.snackbar.a_2 clickListener = new com.google.android.material.snackbar.a_2(2, this, adapter);
        // The cast assumes the binding instance is a FileItemBinding; any other ClickableBinding2
        // implementation fails here with a ClassCastException.
        FileItemBinding fileItemBinding = (FileItemBinding) binding;
        fileItemBinding.itemClickListener = clickListener;
        synchronized (fileItemBinding) {
            fileItemBinding.dirtyFlags |= 0x10L;
        }
        fileItemBinding.notifyPropertyChanged(1);
        fileItemBinding.invalidateAll();
    }
}
