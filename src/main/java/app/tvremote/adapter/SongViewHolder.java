/*
 * Holds a song row for MediaAdapter. It keeps a SongItemViewModel across binds and a click
 * listener that carries this holder and the adapter.
 */
package app.tvremote.adapter;

import app.ui.binding.ImageBinding;
import app.ui.binding.ImageBindingImpl;
import viewmodel.SongItemViewModel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Song row holder for MediaAdapter. Listener variant 8 is set once at creation.
 */
public final class SongViewHolder extends RecyclerView.ViewHolder {
    public final ImageBinding binding;
    public static final int VIEW_TYPE = 0;
    public final SongItemViewModel viewModel = new SongItemViewModel();

    public SongViewHolder(MediaAdapter mediaAdapter, ImageBinding imageBinding) {
        super(imageBinding.getRoot());
        this.binding = imageBinding;
        // One listener per holder; it is not replaced when the holder is rebound.
        com.google.android.material.snackbar.a_2 clickListener = new com.google.android.material.snackbar.a_2(8, this, mediaAdapter);
        ImageBindingImpl imageBindingImpl = (ImageBindingImpl) imageBinding;
        imageBindingImpl.clickListener = clickListener;
        // The dirty bit is set under the binding's lock, then notifyPropertyChanged and
        // invalidateAll make the binding apply the listener.
        synchronized (imageBindingImpl) {
            imageBindingImpl.dirtyFlags |= 8;
        }
        imageBindingImpl.notifyPropertyChanged(1);
        imageBindingImpl.invalidateAll();
    }
}
