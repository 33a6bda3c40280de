/*
 * Holds a media preview row for MediaAdapter. It owns a MediaPreviewViewModel and, once at
 * creation, installs a listener built with variant 7, this holder and the adapter.
 */
package app.tvremote.adapter;

import app.ui.binding.ClickHandlerBinding;
import app.viewmodel.MediaPreviewViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutHolder2 extends RecyclerView.ViewHolder {
    public final ClickHandlerBinding binding;
    public static final int VIEW_TYPE = 0;
    public final MediaPreviewViewModel viewModel = new MediaPreviewViewModel();

    public LayoutHolder2(MediaAdapter mediaAdapter, ClickHandlerBinding clickHandlerBinding) {
        super(clickHandlerBinding.getRoot());
        this.binding = clickHandlerBinding;
        // Matches LayoutHolder except for the owning adapter type and the listener variant number.
        clickHandlerBinding.setClickListener(new com.google.android.material.snackbar.a_2(7, this, mediaAdapter));
    }
}
