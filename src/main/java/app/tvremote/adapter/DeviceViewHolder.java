/*
 * Device row holder: owns a fresh DeviceViewModel that DeviceListAdapter fills on each bind, and
 * at construction installs a click handler on the TwoLineBinding that resolves the tapped device
 * through the adapter and passes it to the adapter's two-argument listener.
 */
package app.tvremote.adapter;

import app.ui.binding.LinearBinding;
import app.ui.binding.TwoLineBinding;

import app.viewmodel.DeviceViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public final LinearBinding binding;
    public final DeviceViewModel viewModel;

    public DeviceViewHolder(DeviceListAdapter adapter, LinearBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = new DeviceViewModel();

        // Set the item click listener and mark the binding dirty
        // A tap connects to the row's device: connectDevice(attempt 0, device).
        android.view.View.OnClickListener clickListener = view -> {
            int position = getBindingAdapterPosition();
            // NO_POSITION means the holder is not currently tied to an adapter item, as during
            // removal, so the tap is dropped instead of indexing the list with -1.
            if (position != RecyclerView.NO_POSITION) {
                ((kotlin.jvm.functions.Function2) adapter.listener).invoke(0, adapter.getDevice(position));
            }
        };
        TwoLineBinding twoLineBinding = (TwoLineBinding) binding;
        twoLineBinding.clickListener = clickListener;
        synchronized (twoLineBinding) {
            twoLineBinding.dirtyFlags |= 4L;
        }
        twoLineBinding.notifyPropertyChanged(1);
        twoLineBinding.invalidateAll();
    }
}
