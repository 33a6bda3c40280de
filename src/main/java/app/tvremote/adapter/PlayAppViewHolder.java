/*
 * Holds one device-list row with its own view model. Once per holder it installs a click listener
 * that the row's data binding reads.
 */
package app.tvremote.adapter;

import app.ui.binding.ClickBinding;
import app.ui.binding.TextPairBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.StatusViewModel2;

public final class PlayAppViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_ITEM = 0;
    public final ClickBinding binding;
    public final StatusViewModel2 viewModel;

    public PlayAppViewHolder(DeviceListAdapter deviceListAdapter, ClickBinding clickBinding) {
        super(clickBinding.getRoot());
        this.binding = clickBinding;
        this.viewModel = new StatusViewModel2();
        // A tap hands the row's playlist to the adapter's listener.
        android.view.View.OnClickListener clickListener = view -> {
            int position = getBindingAdapterPosition();
            // NO_POSITION means the row is no longer in the adapter, for example during a removal.
            // The tap is dropped rather than indexing the list with -1.
            if (position != RecyclerView.NO_POSITION) {
                ((kotlin.jvm.functions.Function1) deviceListAdapter.listener).invoke(deviceListAdapter.items.get(position));
            }
        };
        TextPairBinding textPairBinding = (TextPairBinding) clickBinding;
        textPairBinding.clickListener = clickListener;
        synchronized (textPairBinding) {
            textPairBinding.mDirtyFlags |= 4L;
        }
        textPairBinding.notifyPropertyChanged(1);
        textPairBinding.invalidateAll();
    }
}
