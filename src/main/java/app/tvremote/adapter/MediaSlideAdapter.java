/*
 * Shows a list of MediaItem objects as slides, using one layout for every position. Each bind
 * feeds the element to the holder's MediaPreviewViewModel through bind. It then reattaches that
 * view model to the binding, whose dirty flag and invalidation make the views refresh.
 */
package app.tvremote.adapter;

import app.ui.binding.EmptyStateBinding;
import app.ui.binding.ThumbnailBinding;
import app.viewmodel.MediaPreviewViewModel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.tvremote.model.MediaItem;

import java.util.ArrayList;

import tv.remote.universal.wifiremote.R;

public final class MediaSlideAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference; every element must be a MediaItem or the cast in onBindViewHolder
     * fails.
     */
    public final ArrayList items;

    public MediaSlideAdapter(ArrayList items) {
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaSlideHolder mediaSlideHolder = (MediaSlideHolder) holder;
        // RecyclerView passes a position below getItemCount, so get stays in range as long as the
        // list changes only with matching notify calls.
        Object element = this.items.get(position);
        MediaItem mediaItem = (MediaItem) element;
        mediaSlideHolder.viewModel.bind(mediaItem);
        EmptyStateBinding emptyStateBinding = mediaSlideHolder.binding;
        MediaPreviewViewModel mediaPreviewViewModel = mediaSlideHolder.viewModel;
        ThumbnailBinding thumbnailBinding = (ThumbnailBinding) emptyStateBinding;
        thumbnailBinding.mViewModel = mediaPreviewViewModel;
        // The dirty bit is set under the binding's lock, then notifyPropertyChanged and
        // invalidateAll schedule the refresh.
        synchronized (thumbnailBinding) {
            thumbnailBinding.mDirtyFlags |= 2;
        }
        thumbnailBinding.notifyPropertyChanged(23);
        thumbnailBinding.invalidateAll();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and the holder gets no adapter reference and no click listener.
        int bindingConstant = EmptyStateBinding.constantIndex;
        EmptyStateBinding emptyStateBinding = (EmptyStateBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_slide, parent, false);
        return new MediaSlideHolder(emptyStateBinding);
    }
}
