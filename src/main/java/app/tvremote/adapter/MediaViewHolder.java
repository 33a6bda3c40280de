/*
 * Holds one photo row for LoadMoreAdapter: the media binding, a view model reused across binds,
 * and a click listener built once from this holder and that adapter.
 */
package app.tvremote.adapter;

import app.ui.binding.ClickHandlerBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MediaPreviewViewModel;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_ITEM = 0;
    public final ClickHandlerBinding binding;
    public final MediaPreviewViewModel viewModel;

    public MediaViewHolder(LoadMoreAdapter loadMoreAdapter, ClickHandlerBinding clickHandlerBinding) {
        super(clickHandlerBinding.getRoot());
        this.binding = clickHandlerBinding;
        this.viewModel = new MediaPreviewViewModel();
        clickHandlerBinding.setClickListener(new com.google.android.material.snackbar.a_2(3, this, loadMoreAdapter));
    }
}
