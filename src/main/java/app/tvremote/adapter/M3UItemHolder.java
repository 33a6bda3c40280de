/*
 * Holds one M3U playlist row. It keeps the adapter and binding, owns a HeaderViewModel reused
 * across binds, and installs a click listener once at creation.
 */
package app.tvremote.adapter;

import app.ui.binding.HeaderBinding;
import app.ui.binding.LogoBinding;
import app.viewmodel.HeaderViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class M3UItemHolder extends RecyclerView.ViewHolder {
    public final M3UItemAdapter adapter;
    public final LogoBinding binding;
    public static final int VIEW_TYPE = 0;
    public final HeaderViewModel viewModel = new HeaderViewModel();

    public M3UItemHolder(M3UItemAdapter m3UItemAdapter, LogoBinding logoBinding) {
        super(logoBinding.getRoot());
        this.adapter = m3UItemAdapter;
        this.binding = logoBinding;
        // A tap hands the row's channel to the adapter's listener.
        android.view.View.OnClickListener clickListener = view -> {
            // Read at click time. NO_POSITION, which occurs while the row is being removed or not
            // yet laid out, is skipped so the list lookup never gets index -1.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                m3UItemAdapter.onItemClick.invoke(m3UItemAdapter.getCurrentList().get(position));
            }
        };
        HeaderBinding headerBinding = (HeaderBinding) logoBinding;
        headerBinding.clickListener = clickListener;
        synchronized (headerBinding) {
            // The flag is set under the binding's lock so the listener is applied on the next
            // binding pass.
            headerBinding.pendingFlags |= 4;
        }
        headerBinding.notifyPropertyChanged(1);
        headerBinding.invalidateAll();
    }
}
