package app.tvremote.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ClickableBinding2;
import app.ui.binding.FileItemBinding;
import viewmodel.DriveItemViewModel;

/** A Google Drive file row of MediaAdapter(0); a click goes to the adapter's callback (kind 2). */
public final class DriveViewHolder extends RecyclerView.ViewHolder {
    public final ClickableBinding2 binding;
    public final DriveItemViewModel viewModel = new DriveItemViewModel();

    public DriveViewHolder(MediaAdapter adapter, ClickableBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
        FileItemBinding fileItemBinding = (FileItemBinding) binding;
        fileItemBinding.clickListener = new com.google.android.material.snackbar.a_2(2, this, adapter);
        fileItemBinding.invalidateAll();
    }
}
