/*
 * Presents one Android TV app as a list row. The holder owns a single FavoriteViewModel; each bind
 * refills it from an AndroidTVApp and then reattaches it to the row's data binding so the views
 * refresh. At construction two ItemClickListener3 instances are wired: mode 0 for the row and mode
 * 1 for the back control. Both report the holder's current adapter position to AppListAdapter's
 * callbacks. Because the view model outlives binds, a recycled holder keeps any field that the
 * latest bind did not rewrite.
 */
package app.tvremote.adapter;

import app.ui.binding.ButtonRowBinding;
import app.ui.binding.CloseButtonBinding;
import app.util.ContextUtils;
import app.viewmodel.FavoriteViewModel;

import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.tvremote.model.AndroidTVApp;

import tv.remote.universal.wifiremote.R;

public final class AndroidTVHolder extends RecyclerView.ViewHolder {
    public final CloseButtonBinding binding;
    /**
     * Created once per holder and reused across every bind, so a value set by one bind stays until
     * a later bind overwrites it.
     */
    public final FavoriteViewModel viewModel = new FavoriteViewModel();

    public AndroidTVHolder(AppListAdapter appListAdapter, CloseButtonBinding closeButtonBinding) {
        super(closeButtonBinding.getRoot());
        this.binding = closeButtonBinding;
        // Mode 0 sends the click to onItemClick; mode 1, set further down through
        // setBackClickListener, goes to onActionClick.
        ItemClickListener3 itemClickListener3 = new ItemClickListener3(this, appListAdapter, 0);
        ButtonRowBinding buttonRowBinding = (ButtonRowBinding) closeButtonBinding;
        buttonRowBinding.clickListener = itemClickListener3;
        // The dirty bit is set while holding the binding's monitor, so it cannot interleave with
        // other code that locks the same binding. invalidateAll then schedules a binding pass that
        // picks up the new listener.
        synchronized (buttonRowBinding) {
            buttonRowBinding.dirtyFlags |= 64;
        }
        buttonRowBinding.notifyPropertyChanged(1);
        buttonRowBinding.invalidateAll();
        closeButtonBinding.setBackClickListener(new ItemClickListener3(this, appListAdapter, 1));
    }

    public final void bind(AndroidTVApp androidTVApp) {
        int colorRes;
        FavoriteViewModel favoriteViewModel = this.viewModel;
        favoriteViewModel.name.setValue(androidTVApp.getName());
        // A zero resource id means no known icon; then the caption shows and a fallback tint is
        // used.
        int iconRes = ContextUtils.getIconResId(androidTVApp.getIcon());
        favoriteViewModel.original.setValue(iconRes);
        // starred is true exactly when a non-zero icon resource was found for the app.
        favoriteViewModel.starred.setValue(iconRes != 0);
        // Without an icon, pick a background color from the name length.
        if (iconRes == 0) {
            androidx.lifecycle.MutableLiveData tintColor = favoriteViewModel.tintColor;
            // Example: "Netflix" has 7 characters and 7 % 10 = 7, so it gets app_background_7; a
            // 10- or 20-character name gets app_background_0. When an icon exists this block is
            // skipped and tintColor keeps whatever an earlier bind left in it.
            switch (androidTVApp.getName().length() % 10) {
                case 0:
                    colorRes = R.color.app_background_0;
                    break;
                case 1:
                    colorRes = R.color.app_background_1;
                    break;
                case 2:
                    colorRes = R.color.app_background_2;
                    break;
                case 3:
                    colorRes = R.color.app_background_3;
                    break;
                case 4:
                    colorRes = R.color.app_background_4;
                    break;
                case 5:
                    colorRes = R.color.app_background_5;
                    break;
                case 6:
                    colorRes = R.color.app_background_6;
                    break;
                case 7:
                    colorRes = R.color.app_background_7;
                    break;
                case 8:
                    colorRes = R.color.app_background_8;
                    break;
                default:
                    colorRes = R.color.app_background_9;
                    break;
            }
            tintColor.setValue(colorRes);
        }
        favoriteViewModel.starIcon.setValue(androidTVApp.isFavorite() ? R.mipmap.ic_star_fill : R.mipmap.ic_star_empty);
        CloseButtonBinding closeButtonBinding = this.binding;
        FavoriteViewModel favoriteViewModel2 = this.viewModel;
        ButtonRowBinding buttonRowBinding = (ButtonRowBinding) closeButtonBinding;
        // The same view model instance is reassigned on every bind. Setting the dirty bit and
        // invalidating forces the binding to re-read all of its values rather than relying on a
        // changed reference.
        buttonRowBinding.viewModel = favoriteViewModel2;
        synchronized (buttonRowBinding) {
            buttonRowBinding.dirtyFlags |= 128;
        }
        buttonRowBinding.notifyPropertyChanged(23);
        buttonRowBinding.invalidateAll();
    }
}
