package app.tvremote.adapter;

import app.ui.binding.LinearBinding;
import app.ui.binding.TwoLineBinding;

import app.viewmodel.DeviceViewModel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Device row holder. The adapter is passed to the click listener so that a click can look up the
 * device at this row.
 */
public final class DeviceViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public final LinearBinding binding;
    public final DeviceViewModel viewModel;

    public DeviceViewHolder(DeviceListAdapter adapter, LinearBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = new DeviceViewModel();

        // Set the item click listener and mark the binding dirty
        com.google.android.material.snackbar.a_2 clickListener = new com.google.android.material.snackbar.a_2(1, this, adapter);
        TwoLineBinding twoLineBinding = (TwoLineBinding) binding;
        twoLineBinding.itemClickListener = clickListener;
        synchronized (twoLineBinding) {
            // Bit 4 marks the click-listener field on this binding. The view model uses 8, which
            // is set in DeviceListAdapter.
            twoLineBinding.dirtyFlags |= 4L;
        }
        twoLineBinding.notifyPropertyChanged(1);
        twoLineBinding.invalidateAll();
    }
}
