/*
 * Holds a media preview row for LoadMoreAdapter. It owns a MediaPreviewViewModel and, once at
 * creation, installs a listener built with variant 6, this holder and the adapter.
 */
package app.tvremote.adapter;

import app.ui.binding.ClickHandlerBinding;
import app.viewmodel.MediaPreviewViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutHolder extends RecyclerView.ViewHolder {
    public final ClickHandlerBinding binding;
    public static final int VIEW_TYPE = 0;
    public final MediaPreviewViewModel viewModel = new MediaPreviewViewModel();

    public LayoutHolder(LoadMoreAdapter loadMoreAdapter, ClickHandlerBinding clickHandlerBinding) {
        super(clickHandlerBinding.getRoot());
        this.binding = clickHandlerBinding;
        // Uses the binding's setter instead of writing the listener field and dirty flag directly.
        clickHandlerBinding.setClickListener(new com.google.android.material.snackbar.a_2(6, this, loadMoreAdapter));
    }
}
