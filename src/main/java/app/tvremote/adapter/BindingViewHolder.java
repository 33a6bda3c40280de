/*
 * Wraps a NativeAdBinding2 in a RecyclerView holder whose item view is the binding's root, keeping
 * the binding reachable for later binding.
 */
package app.tvremote.adapter;

import app.ui.binding.NativeAdBinding2;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final NativeAdBinding2 binding;

    public BindingViewHolder(NativeAdBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
