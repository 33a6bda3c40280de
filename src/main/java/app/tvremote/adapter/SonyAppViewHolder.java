/*
 * Holder for a Sony app tile on a simpler path than the LG holder: the constructor wires
 * SonyClickListener mode 0 as the binding's itemClickListener and mode 1 through setClickListener.
 * bind copies a SonyApp's title, icon and favourite state into a ListViewModel, then attaches it
 * to the binding and requests a rebind. No bundled-icon lookup or colour fallback is applied.
 */
package app.tvremote.adapter;

import app.ui.binding.ButtonItemBinding;
import app.ui.binding.ImageButtonImageBinding;

import app.viewmodel.ListViewModel;

import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.tvremote.model.SonyApp;

import tv.remote.universal.wifiremote.R;

public final class SonyAppViewHolder extends RecyclerView.ViewHolder {

    public final ImageButtonImageBinding binding;
    public final ListViewModel viewModel;

    public SonyAppViewHolder(AppListAdapter listener, ImageButtonImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = new ListViewModel();

        // Set the item click listener and mark the binding dirty
        SonyClickListener itemClickListener = new SonyClickListener(this, listener, 0);
        ButtonItemBinding buttonItemBinding = (ButtonItemBinding) binding;
        buttonItemBinding.itemClickListener = itemClickListener;
        synchronized (buttonItemBinding) {
            buttonItemBinding.dirtyFlags |= 0x10L;
        }
        buttonItemBinding.notifyPropertyChanged(1);
        buttonItemBinding.invalidateAll();
        binding.setClickListener(new SonyClickListener(this, listener, 1));
    }

    /**
     * Uses LiveData.setValue, so it must be called on the main thread; the title goes to header,
     * the icon to subtitle, and the star drawable follows isFavorite.
     */
    public final void bind(SonyApp model) {
        ListViewModel viewModel = this.viewModel;
        viewModel.getClass();
        viewModel.header.setValue(model.getTitle());
        viewModel.subtitle.setValue(model.getIcon());
        viewModel.icon.setValue(model.isFavorite() ? R.mipmap.ic_star_fill : R.mipmap.ic_star_empty);

        // Bind the view model and request a rebind
        ImageButtonImageBinding binding = this.binding;
        ListViewModel boundViewModel = this.viewModel;
        ButtonItemBinding buttonItemBinding = (ButtonItemBinding) binding;
        buttonItemBinding.viewModel = boundViewModel;
        synchronized (buttonItemBinding) {
            buttonItemBinding.dirtyFlags |= 0x20L;
        }
        buttonItemBinding.notifyPropertyChanged(23);
        buttonItemBinding.invalidateAll();
    }
}
