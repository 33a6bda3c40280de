/*
 * Holds a slide row's binding and its own MediaPreviewViewModel, which MediaSlideAdapter fills and
 * attaches on every bind; no listener is installed.
 */
package app.tvremote.adapter;

import app.ui.binding.EmptyStateBinding;
import app.viewmodel.MediaPreviewViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaSlideHolder extends RecyclerView.ViewHolder {
    public final EmptyStateBinding binding;
    public final MediaPreviewViewModel viewModel = new MediaPreviewViewModel();

    public MediaSlideHolder(EmptyStateBinding emptyStateBinding) {
        super(emptyStateBinding.getRoot());
        this.binding = emptyStateBinding;
    }
}
