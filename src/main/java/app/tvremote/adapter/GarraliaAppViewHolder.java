/*
 * Holds one app row and copies an app model into a view options model that the row's data binding
 * reads; the holder keeps that model and reuses it. The constructor attaches two click listeners
 * once per holder. One is for the row and one is for the action button, and both report the
 * position to the adapter's callbacks. bind runs again each time the holder is recycled: it
 * rewrites the model's values and attaches the model to the binding again.
 */
package app.tvremote.adapter;

import app.ui.binding.ClickableImageButtonBinding;
import app.ui.binding.ImageTextBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ViewOptionsViewModel;

import solmenia.app.tvremote.model.GarraliaApp;

import app.util.ContextUtils;

import tv.remote.universal.wifiremote.R;

public final class GarraliaAppViewHolder extends RecyclerView.ViewHolder {
    public final ClickableImageButtonBinding binding;
    public final ViewOptionsViewModel viewModel;

    public GarraliaAppViewHolder(AppListAdapter appListAdapter, ClickableImageButtonBinding clickableImageButtonBinding) {
        super(clickableImageButtonBinding.getRoot());
        this.binding = clickableImageButtonBinding;
        // One model per holder serves every bind, so any value that a bind does not rewrite keeps
        // the state left by an earlier row.
        this.viewModel = new ViewOptionsViewModel();
        GarraliaClickListener itemClickListener = new GarraliaClickListener(this, appListAdapter, 0);
        // The handler is set as a field on the binding implementation. Its dirty bit is raised
        // under the binding's lock, and notifying and invalidating afterwards makes the next
        // rebind pick the handler up.
        ImageTextBinding imageTextBinding = (ImageTextBinding) clickableImageButtonBinding;
        imageTextBinding.clickHandler = itemClickListener;
        synchronized (imageTextBinding) {
            imageTextBinding.mDirtyFlags |= 0x40L;
        }
        imageTextBinding.notifyPropertyChanged(1);
        imageTextBinding.invalidateAll();
        clickableImageButtonBinding.setActionClickListener(new GarraliaClickListener(this, appListAdapter, 1));
    }

    public final void bind(GarraliaApp garraliaApp) {
        int i;
        ViewOptionsViewModel viewOptionsViewModel = this.viewModel;
        viewOptionsViewModel.getClass();
        viewOptionsViewModel.header.setValue(garraliaApp.getName());
        // A result of 0 means no icon resource was found. The same id goes into padding, so hidden
        // is true only when an icon exists.
        int resolveIcon = ContextUtils.getIconResId(garraliaApp.getIcon());
        viewOptionsViewModel.padding.setValue(Integer.valueOf(resolveIcon));
        viewOptionsViewModel.hidden.setValue(Boolean.valueOf(resolveIcon != 0));
        if (resolveIcon == 0) {
            // no bundled icon: pick a background color from the name length
            androidx.lifecycle.MutableLiveData background = viewOptionsViewModel.background;
            // Length modulo 10 is 0 to 9, so the default case serves only 9; a name of 7
            // characters gives app_background_7. When an icon exists this branch is skipped and
            // background keeps whatever an earlier bind set.
            switch (garraliaApp.getName().length() % 10) {
                case 0:
                    i = R.color.app_background_0;
                    break;
                case 1:
                    i = R.color.app_background_1;
                    break;
                case 2:
                    i = R.color.app_background_2;
                    break;
                case 3:
                    i = R.color.app_background_3;
                    break;
                case 4:
                    i = R.color.app_background_4;
                    break;
                case 5:
                    i = R.color.app_background_5;
                    break;
                case 6:
                    i = R.color.app_background_6;
                    break;
                case 7:
                    i = R.color.app_background_7;
                    break;
                case 8:
                    i = R.color.app_background_8;
                    break;
                default:
                    i = R.color.app_background_9;
                    break;
            }
            background.setValue(Integer.valueOf(i));
        }
        // The favourite flag picks the filled or the empty star.
        viewOptionsViewModel.icon.setValue(garraliaApp.isFavorite() ? R.mipmap.ic_star_fill : R.mipmap.ic_star_empty);
        ImageTextBinding imageTextBinding = (ImageTextBinding) this.binding;
        imageTextBinding.viewModel = this.viewModel;
        synchronized (imageTextBinding) {
            imageTextBinding.mDirtyFlags |= 0x80L;
        }
        imageTextBinding.notifyPropertyChanged(23);
        imageTextBinding.invalidateAll();
    }
}
