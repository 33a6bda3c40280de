/*
 * Keeps only the title-text binding for its row; no view model or click handling is set up here.
 */
package app.tvremote.adapter;

import app.ui.binding.TitleTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ArtistViewHolder extends RecyclerView.ViewHolder {
    public final TitleTextBinding binding;

    public ArtistViewHolder(TitleTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
