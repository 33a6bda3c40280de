/*
 * Row holder for a list of TV apps. The constructor attaches two ItemClickListener4 instances, one
 * with mode 0 and one with mode 1, both tied to the adapter. bind copies one app's fields into the
 * holder's view model and attaches that model to the binding so data binding redraws the row. The
 * same view model is reused each time the holder is rebound.
 */
package app.tvremote.adapter;

import app.ui.binding.CloseButtonBinding2;
import app.ui.binding.CloseButtonBindingImpl;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ListStateViewModel;

import solmenia.app.tvremote.model.FireTVApp;

public final class FireTvAppViewHolder extends RecyclerView.ViewHolder {
    public final CloseButtonBinding2 binding;
    public final ListStateViewModel viewModel;

    public FireTvAppViewHolder(AppListAdapter delegate, CloseButtonBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = new ListStateViewModel();
        // The first listener goes into a field of the concrete binding: dirty bit 64 is set under
        // the lock, then a rebind is requested. The second listener is set through
        // setClickListener.
        CloseButtonBindingImpl binding2 = (CloseButtonBindingImpl) binding;
        binding2.clickListener = new ItemClickListener4(this, delegate, 0);
        synchronized (binding2) {
            binding2.dirtyFlags |= 64L;
        }

        binding2.notifyPropertyChanged(1);
        binding2.invalidateAll();
        binding.setClickListener(new ItemClickListener4(this, delegate, 1));
    }

    public final void bind(FireTVApp app) {
        ListStateViewModel viewModel = this.viewModel;
        // items receives the package name and selection receives the icon string.
        viewModel.items.setValue(app.getPackageName());
        viewModel.selection.setValue(app.getIcon());
        boolean iconMissing;
        // A null or empty icon counts as missing; selected gets the opposite value, so it is true
        // only when an icon exists.
        if (app.getIcon() == null || app.getIcon().length() == 0) {
            iconMissing = true;
        } else {
            iconMissing = false;
        }
        MutableLiveData liveData = viewModel.selected;
        liveData.setValue(!iconMissing);
        int backgroundTintColor;
        // A fallback background tint is chosen only when the icon is missing.
        if (iconMissing) {
            liveData = viewModel.tintColor;
            // The name length modulo 10 picks one of ten colours. Example: a 6-character name
            // gives 6, so app_background_6; a 12-character name gives 2. Lengths are never
            // negative, so only remainder 9 reaches default.
            switch (app.getName().length() % 10) {
                case 0:
                    backgroundTintColor = tv.remote.universal.wifiremote.R.color.app_background_0;
                    break;
                case 1:
                    backgroundTintColor = tv.remote.universal.wifiremote.R.color.app_background_1;
                    break;
                case 2:
                    backgroundTintColor = tv.remote.universal.wifiremote.R.color.app_background_2;
                    break;
                case 3:
                    backgroundTintColor = tv.remote.universal.wifiremote.R.color.app_background_3;
                    break;
                case 4:
                    backgroundTintColor = tv.remote.universal.wifiremote.R.color.app_background_4;
                    break;
                case 5:
                    backgroundTintColor = tv.remote.universal.wifiremote.R.color.app_background_5;
                    break;
                case 6:
                    backgroundTintColor = tv.remote.universal.wifiremote.R.color.app_background_6;
                    break;
                case 7:
                    backgroundTintColor = tv.remote.universal.wifiremote.R.color.app_background_7;
                    break;
                case 8:
                    backgroundTintColor = tv.remote.universal.wifiremote.R.color.app_background_8;
                    break;
                default:
                    backgroundTintColor = tv.remote.universal.wifiremote.R.color.app_background_9;
            }
            liveData.setValue(backgroundTintColor);
        }
        // Shows a filled star for favourites and an empty star otherwise.
        viewModel.icon.setValue(app.isFavorite() ? tv.remote.universal.wifiremote.R.mipmap.ic_star_fill : tv.remote.universal.wifiremote.R.mipmap.ic_star_empty);

        CloseButtonBinding2 binding = this.binding;
        ListStateViewModel viewModel1 = this.viewModel;
        // Attaches the view model, sets dirty bit 128 under the binding's lock, then notifies
        // property 23 and invalidates so the row redraws with the new values.
        CloseButtonBindingImpl binding2 = (CloseButtonBindingImpl) binding;
        binding2.viewModel = viewModel1;
        synchronized (binding2) {
            binding2.dirtyFlags |= 128L;
        }

        binding2.notifyPropertyChanged(23);
        binding2.invalidateAll();
    }
}
