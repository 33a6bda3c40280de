/*
 * Holder for an LG app tile: the constructor wires two ItemClickListener instances, modes 0 and 1,
 * between the binding and the AppListAdapter, and bind copies one LGApp into a ThemeViewModel.
 * When the app has no icon, bind looks up a bundled mipmap by substrings of the title or id, and
 * when no bundled drawable is set it picks a tile colour from the title length. A star drawable
 * reflects the favourite flag, and the filled model is then attached to the binding with a rebind
 * request.
 */
package app.tvremote.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.control.RemoteCommandSender;
import app.ui.binding.ButtonItemBinding2;
import app.ui.binding.ImageButtonBinding2;
import app.viewmodel.ThemeViewModel;

import solmenia.app.tvremote.model.LGApp;

import kotlin.text.StringsKt;

import tv.remote.universal.wifiremote.R;

public final class LgAppViewHolder extends RecyclerView.ViewHolder {

    public final ImageButtonBinding2 binding;
    public final ThemeViewModel viewModel;

    public LgAppViewHolder(AppListAdapter listener, ImageButtonBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Each holder creates one view model and reuses it for every item it is bound to.
        this.viewModel = new ThemeViewModel();

        // Set the item click listener and mark the binding dirty
        ItemClickListener itemClickListener = new ItemClickListener(this, listener, 0);
        // The cast assumes the ButtonItemBinding2 implementation; the mode 0 listener goes into
        // the itemClickListener field with its dirty bit, while the mode 1 listener is handed over
        // through setBoundClickListener.
        ButtonItemBinding2 buttonItemBinding2 = (ButtonItemBinding2) binding;
        buttonItemBinding2.itemClickListener = itemClickListener;
        synchronized (buttonItemBinding2) {
            buttonItemBinding2.dirtyFlags |= 0x80L;
        }
        buttonItemBinding2.notifyPropertyChanged(1);
        buttonItemBinding2.invalidateAll();
        binding.setBoundClickListener(new ItemClickListener(this, listener, 1));
    }

    /**
     * Uses LiveData.setValue, which is only allowed on the main thread, so bind must be called
     * from there, as onBindViewHolder is.
     */
    public final void bind(LGApp model) {
        ThemeViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // The title is stored in background and the icon in selectedTitle.
        viewModel.background.setValue(model.getTitle());
        viewModel.selectedTitle.setValue(model.getIcon());

        // Fall back to a bundled icon matched by title or id when the app has no icon
        Integer drawableRes = null;
        // The lookup runs only when getIcon returns null; an app that has an icon keeps
        // drawableRes null yet still counts as selected below.
        if (model.getIcon() == null) {
            boolean remoteReady = RemoteCommandSender.isRemoteReady;

            if (!StringsKt.contains(model.getTitle(), "Spotify", false) && !StringsKt.contains(model.getId(), "spotify-beehive", false)) {
            }

            // Branches are tested top to bottom and the first match wins; each test is
            // case-sensitive on title or id, so a title spelled Netflix fails the lower-case
            // netflix test and depends on the id. Longer names sit above shorter ones they
            // contain: YouTube Kids reaches app_youtubekid before the YouTube test, and MyTV Net
            // reaches app_mytvnet before MyTV. The last two tests check the id only, and no match
            // leaves null.
            drawableRes = StringsKt.contains(model.getTitle(), "BBC iPlayer", false) || StringsKt.contains(model.getId(), "BBC iPlayer", false) ? (Integer) R.mipmap.app_bbci_player
                    : StringsKt.contains(model.getTitle(), "BBC News", false) || StringsKt.contains(model.getId(), "bbc.news.3.0", false) ? (Integer) R.mipmap.app_bbcnews
                    : StringsKt.contains(model.getTitle(), "BBC Sport", false) || StringsKt.contains(model.getId(), "bbc.sport.3.0", false) ? (Integer) R.mipmap.app_bbcsport
                    : StringsKt.contains(model.getTitle(), "Weather", false) || StringsKt.contains(model.getId(), "Weather", false) ? (Integer) R.mipmap.app_weather
                    : StringsKt.contains(model.getTitle(), "Browser", false) || StringsKt.contains(model.getId(), "com.webos.app.browser", false) ? (Integer) R.mipmap.app_browser
                    : StringsKt.contains(model.getTitle(), "Bein", false) || StringsKt.contains(model.getId(), "Bein", false) ? (Integer) R.mipmap.app_bein
                    : StringsKt.contains(model.getTitle(), "Crackle", false) || StringsKt.contains(model.getId(), "Crackle", false) ? (Integer) R.mipmap.app_crackle
                    : StringsKt.contains(model.getTitle(), "Fandango", false) || StringsKt.contains(model.getId(), "Fandango", false) ? (Integer) R.mipmap.app_fandango
                    : StringsKt.contains(model.getTitle(), "Hulu", false) || StringsKt.contains(model.getId(), "Hulu", false) ? (Integer) R.mipmap.app_hulu
                    : StringsKt.contains(model.getTitle(), "Google", false) || StringsKt.contains(model.getId(), "googleplaymovieswebos", false) ? (Integer) R.mipmap.app_googleplay
                    : StringsKt.contains(model.getTitle(), "ITV", false) || StringsKt.contains(model.getId(), "ITV", false) ? (Integer) R.mipmap.app_itv
                    : StringsKt.contains(model.getTitle(), "netflix", false) || StringsKt.contains(model.getId(), "netflix", false) ? (Integer) R.mipmap.app_netflix
                    : StringsKt.contains(model.getTitle(), "NOW TV", false) || StringsKt.contains(model.getId(), "now.tv", false) ? (Integer) R.mipmap.app_nowtv
                    : StringsKt.contains(model.getTitle(), "STARZ", false) || StringsKt.contains(model.getId(), "com.playco.starzplay", false) ? (Integer) R.mipmap.app_starz
                    : StringsKt.contains(model.getTitle(), "WAVO", false) || StringsKt.contains(model.getId(), "com.osn.go", false) ? (Integer) R.mipmap.app_wavo
                    : StringsKt.contains(model.getTitle(), "Amazon", false) || StringsKt.contains(model.getId(), "amazon", false) ? (Integer) R.mipmap.app_prime
                    : StringsKt.contains(model.getTitle(), "SHAHID", false) || StringsKt.contains(model.getId(), "net.mbc.shahid-lgapp", false) ? (Integer) R.mipmap.app_shahid
                    : StringsKt.contains(model.getTitle(), "Sling", false) || StringsKt.contains(model.getId(), "Sling", false) ? (Integer) R.mipmap.app_sling
                    : StringsKt.contains(model.getTitle(), "IPTV", false) || StringsKt.contains(model.getId(), "com.1827622.109556", false) ? (Integer) R.mipmap.app_smart_iptv
                    : StringsKt.contains(model.getTitle(), "Vudu", false) || StringsKt.contains(model.getId(), "Vudu", false) ? (Integer) R.mipmap.app_vudu
                    : StringsKt.contains(model.getTitle(), "Xfinity", false) || StringsKt.contains(model.getId(), "Xfinity", false) ? (Integer) R.mipmap.app_xfinity
                    : StringsKt.contains(model.getTitle(), "YouTube Kids", false) || StringsKt.contains(model.getId(), "youtube.leanback.kids.v4", false) ? (Integer) R.mipmap.app_youtubekid
                    : StringsKt.contains(model.getTitle(), "YouTube", false) || StringsKt.contains(model.getId(), "youtube.leanback.v4", false) ? (Integer) R.mipmap.app_youtube
                    : StringsKt.contains(model.getTitle(), "LG Content Store", false) || StringsKt.contains(model.getId(), "com.webos.app.discovery", false) ? (Integer) R.mipmap.app_appstore
                    : StringsKt.contains(model.getTitle(), "Quran Pro", false) || StringsKt.contains(model.getId(), "com.quanticapps.quranpro", false) ? (Integer) R.mipmap.app_quranpro
                    : StringsKt.contains(model.getTitle(), "AccuWeather", false) || StringsKt.contains(model.getId(), "accuweather", false) ? (Integer) R.mipmap.app_accuweather
                    : StringsKt.contains(model.getTitle(), "Plex", false) || StringsKt.contains(model.getId(), "cdp-30", false) ? (Integer) R.mipmap.app_plex
                    : StringsKt.contains(model.getTitle(), "UFC", false) || StringsKt.contains(model.getId(), "com.5403008.196062", false) ? (Integer) R.mipmap.app_ufc
                    : StringsKt.contains(model.getTitle(), "Twitch", false) || StringsKt.contains(model.getId(), "tv.twitch.tv.starshot.lg", false) ? (Integer) R.mipmap.app_twitch
                    : StringsKt.contains(model.getTitle(), "Viettel TV", false) || StringsKt.contains(model.getId(), "com.viettel.tv", false) ? (Integer) R.mipmap.app_vietteltv
                    : StringsKt.contains(model.getTitle(), "VieON", false) || StringsKt.contains(model.getId(), "vieplay.vn", false) ? (Integer) R.mipmap.app_vieon
                    : StringsKt.contains(model.getTitle(), "Tennis TV", false) || StringsKt.contains(model.getId(), "com.deltatre.tennistv.lgapp", false) ? (Integer) R.mipmap.app_tennistv
                    : StringsKt.contains(model.getTitle(), "Galaxy Play", false) || StringsKt.contains(model.getId(), "vn.fimplus.movies", false) ? (Integer) R.mipmap.app_galaxyplay
                    : StringsKt.contains(model.getTitle(), "MyTV Net", false) || StringsKt.contains(model.getId(), "vnpt.mytvnet.app", false) ? (Integer) R.mipmap.app_mytvnet
                    : StringsKt.contains(model.getTitle(), "MyTV", false) || StringsKt.contains(model.getId(), "com.mytvb2c.app", false) ? (Integer) R.mipmap.app_mytv
                    : StringsKt.contains(model.getId(), "com.apple.appletv", false) ? (Integer) R.mipmap.app_apple_tv
                    : StringsKt.contains(model.getId(), "com.disney.disneyplus-prod", false) ? (Integer) R.mipmap.app_disney
                    : null;
        }

        // selectedItem receives the bundled drawable id, or null when none was found.
        viewModel.selectedItem.setValue(drawableRes);
        // True when the tile has its own icon or a bundled one; false only when both are missing.
        viewModel.selected.setValue(model.getIcon() != null || drawableRes != null);

        // Runs whenever no bundled drawable was found, which includes apps that have their own
        // icon.
        if (drawableRes == null) {
            // Pick a background color from the title length
            androidx.lifecycle.MutableLiveData textColor = viewModel.textColor;
            // Title length modulo 10 picks one of ten colours, app_background_0 to
            // app_background_9; e.g. Netflix has 7 characters and gives app_background_7, and a
            // 12-character title gives 2 and app_background_2.
            int n = model.getTitle().length() % 10;
            textColor.setValue(n != 0 ? (n != 1 ? (n != 2 ? (n != 3 ? (n != 4 ? (n != 5 ? (n != 6 ? (n != 7 ? (n != 8 ? R.color.app_background_9 : R.color.app_background_8) : R.color.app_background_7) : R.color.app_background_6) : R.color.app_background_5) : R.color.app_background_4) : R.color.app_background_3) : R.color.app_background_2) : R.color.app_background_1) : R.color.app_background_0);
        }

        // Favourite apps get ic_star_fill, all others ic_star_empty.
        viewModel.icon.setValue(model.isFavorite() ? R.mipmap.ic_star_fill : R.mipmap.ic_star_empty);

        // Bind the view model and request a rebind
        ImageButtonBinding2 binding = this.binding;
        ThemeViewModel boundViewModel = this.viewModel;
        // The dirty bit 0x100 is set while holding the binding's monitor, then
        // notifyPropertyChanged and invalidateAll make the binding re-read the new view model on
        // its next pass.
        ButtonItemBinding2 buttonItemBinding2 = (ButtonItemBinding2) binding;
        buttonItemBinding2.viewModel = boundViewModel;
        synchronized (buttonItemBinding2) {
            buttonItemBinding2.dirtyFlags |= 0x100L;
        }
        buttonItemBinding2.notifyPropertyChanged(23);
        buttonItemBinding2.invalidateAll();
    }
}
