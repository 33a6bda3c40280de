/*
 * Holds one thumbnail row for LoadMoreAdapter. It owns a DetailViewModel that stays with the
 * holder across binds, and at construction it stores on the row's binding a click listener built
 * with variant 9, this holder and the adapter.
 */
package app.tvremote.adapter;

import app.ui.binding.ImageBinding2;
import app.ui.binding.ThumbnailItemBinding;
import app.viewmodel.DetailViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final ImageBinding2 binding;
    public static final int VIEW_TYPE = 0;
    public final DetailViewModel viewModel = new DetailViewModel();

    public ItemHolder(LoadMoreAdapter loadMoreAdapter, ImageBinding2 imageBinding2) {
        super(imageBinding2.getRoot());
        this.binding = imageBinding2;
        // Built once per holder, so recycling and rebinding never create new listeners.
        com.google.android.material.snackbar.a_2 clickListener = new com.google.android.material.snackbar.a_2(9, this, loadMoreAdapter);
        ThumbnailItemBinding thumbnailItemBinding = (ThumbnailItemBinding) imageBinding2;
        thumbnailItemBinding.clickListener = clickListener;
        // The flag is set under the binding's lock, then notifyPropertyChanged and invalidateAll
        // make the binding apply the listener on its next pass.
        synchronized (thumbnailItemBinding) {
            thumbnailItemBinding.dirtyFlags |= 8;
        }
        thumbnailItemBinding.notifyPropertyChanged(1);
        thumbnailItemBinding.invalidateAll();
    }
}
