/*
 * Wraps the progress layout's root view so the loading footer can fill a list row.
 */
package app.tvremote.adapter;

import app.ui.binding.BaseProgressBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressViewHolder(BaseProgressBinding baseProgressBinding, int i) {
        super(baseProgressBinding.getRoot());
    }
}
