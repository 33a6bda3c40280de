/*
 * Holds one app card. The constructor attaches a row listener and an action listener once. bind
 * refills the holder's reused view model from an app and attaches the model to the binding again.
 */
package app.tvremote.adapter;

import app.ui.binding.ImageButtonBinding;
import app.ui.binding.ImageCardBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ActionViewModel;

import solmenia.app.tvremote.model.SsApp;

import tv.remote.universal.wifiremote.R;

public final class SsAppViewHolder extends RecyclerView.ViewHolder {
    public final ImageButtonBinding binding;
    public final ActionViewModel viewModel;

    public SsAppViewHolder(AppListAdapter appListAdapter, ImageButtonBinding imageButtonBinding) {
        super(imageButtonBinding.getRoot());
        this.binding = imageButtonBinding;
        this.viewModel = new ActionViewModel();
        SsAppClickListener itemClickListener = new SsAppClickListener(this, appListAdapter, 0);
        // The row listener is set as a field on the binding implementation. Raising its dirty bit
        // under lock, then notifying and invalidating, makes the binding pick the listener up.
        ImageCardBinding imageCardBinding = (ImageCardBinding) imageButtonBinding;
        imageCardBinding.clickListener = itemClickListener;
        synchronized (imageCardBinding) {
            imageCardBinding.mDirtyFlags |= 4L;
        }
        imageCardBinding.notifyPropertyChanged(1);
        imageCardBinding.invalidateAll();
        imageButtonBinding.setActionClickListener(new SsAppClickListener(this, appListAdapter, 1));
    }

    public final void bind(SsApp ssApp) {
        ActionViewModel actionViewModel = this.viewModel;
        actionViewModel.getClass();
        androidx.lifecycle.MutableLiveData title = actionViewModel.title;
        String imageBase64 = ssApp.getImageBase64();
        // A missing value becomes an empty string, so title never holds null.
        if (imageBase64 == null) {
            imageBase64 = "";
        }
        title.setValue(imageBase64);
        // The favourite flag picks the filled or the empty star.
        actionViewModel.icon.setValue(ssApp.isFavorite() ? R.mipmap.ic_star_fill : R.mipmap.ic_star_empty);
        ImageCardBinding imageCardBinding = (ImageCardBinding) this.binding;
        imageCardBinding.viewModel = this.viewModel;
        // As in the constructor, the bit is raised under lock before the notify and invalidate, so
        // the rebind sees the new model.
        synchronized (imageCardBinding) {
            imageCardBinding.mDirtyFlags |= 0x10L;
        }
        imageCardBinding.notifyPropertyChanged(23);
        imageCardBinding.invalidateAll();
    }
}
