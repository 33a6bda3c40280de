package app.tvremote.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.control.RemoteCommandSender;
import app.ui.binding.ButtonItemBinding2;
import app.ui.binding.ImageButtonBinding2;
import app.viewmodel.ThemeViewModel;

import solmenia.app.tvremote.model.LGApp;

import tc.o_2;

import tv.remote.universal.wifiremote.R;

/**
 * Row holder for an LGApp tile. Each instance owns its own ThemeViewModel, reused across every
 * bind.
 */
public final class LgAppViewHolder extends RecyclerView.ViewHolder {

    public final ImageButtonBinding2 binding;
    public final ThemeViewModel viewModel;

    /**
     * Two listeners share this holder: mode 0 is set on the binding as the item click, mode 1 as
     * the bound click listener.
     */
    public LgAppViewHolder(ListCallbacks listener, ImageButtonBinding2 binding) {
        super(binding.l);
        this.binding = binding;
        this.viewModel = new ThemeViewModel();

        // Set the item click listener and mark the binding dirty
        ItemClickListener itemClickListener = new ItemClickListener(this, listener, 0);
        ButtonItemBinding2 buttonItemBinding2 = (ButtonItemBinding2) binding;
        buttonItemBinding2.itemClickListener = itemClickListener;
        synchronized (buttonItemBinding2) {
            // The dirty bit is set under the binding's lock so that a rebind running at the same
            // time still sees it before R() schedules the refresh.
            buttonItemBinding2.dirtyFlags |= 0x80L;
        }
        buttonItemBinding2.s(1);
        buttonItemBinding2.R();
        binding.setBoundClickListener(new ItemClickListener(this, listener, 1));
    }

    /**
     * Fills the view model from the app, picks a fallback icon or a background colour, then
     * rebinds. Every field is set on each call, so a recycled holder keeps nothing from its
     * previous app.
     */
    public final void bind(LGApp model) {
        ThemeViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // The title goes into background and the icon into selectedTitle. The layout reads those
        // field names, so they have to stay as they are.
        viewModel.background.k(model.getTitle());
        viewModel.selectedTitle.k(model.getIcon());

        // Fall back to a bundled icon matched by title or id when the app has no icon
        Integer drawableRes = null;
        // A bundled icon is only looked up when the app has no icon of its own; otherwise
        // drawableRes stays null.
        if (model.getIcon() == null) {
            boolean remoteReady = RemoteCommandSender.isRemoteReady;

            if (!o_2.C0(model.getTitle(), "Spotify") && !o_2.C0(model.getId(), "spotify-beehive")) {
            }

            // First match wins, so the order matters: "YouTube Kids" must come before "YouTube",
            // and "MyTV Net" before "MyTV", or the longer names would get the shorter entry's
            // icon. Apple TV and Disney+ are matched by id only.
            drawableRes = o_2.C0(model.getTitle(), "BBC iPlayer") || o_2.C0(model.getId(), "BBC iPlayer") ? (Integer) R.mipmap.app_bbci_player
                    : o_2.C0(model.getTitle(), "BBC News") || o_2.C0(model.getId(), "bbc.news.3.0") ? (Integer) R.mipmap.app_bbcnews
                    : o_2.C0(model.getTitle(), "BBC Sport") || o_2.C0(model.getId(), "bbc.sport.3.0") ? (Integer) R.mipmap.app_bbcsport
                    : o_2.C0(model.getTitle(), "Weather") || o_2.C0(model.getId(), "Weather") ? (Integer) R.mipmap.app_weather
                    : o_2.C0(model.getTitle(), "Browser") || o_2.C0(model.getId(), "com.webos.app.browser") ? (Integer) R.mipmap.app_browser
                    : o_2.C0(model.getTitle(), "Bein") || o_2.C0(model.getId(), "Bein") ? (Integer) R.mipmap.app_bein
                    : o_2.C0(model.getTitle(), "Crackle") || o_2.C0(model.getId(), "Crackle") ? (Integer) R.mipmap.app_crackle
                    : o_2.C0(model.getTitle(), "Fandango") || o_2.C0(model.getId(), "Fandango") ? (Integer) R.mipmap.app_fandango
                    : o_2.C0(model.getTitle(), "Hulu") || o_2.C0(model.getId(), "Hulu") ? (Integer) R.mipmap.app_hulu
                    : o_2.C0(model.getTitle(), "Google") || o_2.C0(model.getId(), "googleplaymovieswebos") ? (Integer) R.mipmap.app_googleplay
                    : o_2.C0(model.getTitle(), "ITV") || o_2.C0(model.getId(), "ITV") ? (Integer) R.mipmap.app_itv
                    : o_2.C0(model.getTitle(), "netflix") || o_2.C0(model.getId(), "netflix") ? (Integer) R.mipmap.app_netflix
                    : o_2.C0(model.getTitle(), "NOW TV") || o_2.C0(model.getId(), "now.tv") ? (Integer) R.mipmap.app_nowtv
                    : o_2.C0(model.getTitle(), "STARZ") || o_2.C0(model.getId(), "com.playco.starzplay") ? (Integer) R.mipmap.app_starz
                    : o_2.C0(model.getTitle(), "WAVO") || o_2.C0(model.getId(), "com.osn.go") ? (Integer) R.mipmap.app_wavo
                    : o_2.C0(model.getTitle(), "Amazon") || o_2.C0(model.getId(), "amazon") ? (Integer) R.mipmap.app_prime
                    : o_2.C0(model.getTitle(), "SHAHID") || o_2.C0(model.getId(), "net.mbc.shahid-lgapp") ? (Integer) R.mipmap.app_shahid
                    : o_2.C0(model.getTitle(), "Sling") || o_2.C0(model.getId(), "Sling") ? (Integer) R.mipmap.app_sling
                    : o_2.C0(model.getTitle(), "IPTV") || o_2.C0(model.getId(), "com.1827622.109556") ? (Integer) R.mipmap.app_smart_iptv
                    : o_2.C0(model.getTitle(), "Vudu") || o_2.C0(model.getId(), "Vudu") ? (Integer) R.mipmap.app_vudu
                    : o_2.C0(model.getTitle(), "Xfinity") || o_2.C0(model.getId(), "Xfinity") ? (Integer) R.mipmap.app_xfinity
                    : o_2.C0(model.getTitle(), "YouTube Kids") || o_2.C0(model.getId(), "youtube.leanback.kids.v4") ? (Integer) R.mipmap.app_youtubekid
                    : o_2.C0(model.getTitle(), "YouTube") || o_2.C0(model.getId(), "youtube.leanback.v4") ? (Integer) R.mipmap.app_youtube
                    : o_2.C0(model.getTitle(), "LG Content Store") || o_2.C0(model.getId(), "com.webos.app.discovery") ? (Integer) R.mipmap.app_appstore
                    : o_2.C0(model.getTitle(), "Quran Pro") || o_2.C0(model.getId(), "com.quanticapps.quranpro") ? (Integer) R.mipmap.app_quranpro
                    : o_2.C0(model.getTitle(), "AccuWeather") || o_2.C0(model.getId(), "accuweather") ? (Integer) R.mipmap.app_accuweather
                    : o_2.C0(model.getTitle(), "Plex") || o_2.C0(model.getId(), "cdp-30") ? (Integer) R.mipmap.app_plex
                    : o_2.C0(model.getTitle(), "UFC") || o_2.C0(model.getId(), "com.5403008.196062") ? (Integer) R.mipmap.app_ufc
                    : o_2.C0(model.getTitle(), "Twitch") || o_2.C0(model.getId(), "tv.twitch.tv.starshot.lg") ? (Integer) R.mipmap.app_twitch
                    : o_2.C0(model.getTitle(), "Viettel TV") || o_2.C0(model.getId(), "com.viettel.tv") ? (Integer) R.mipmap.app_vietteltv
                    : o_2.C0(model.getTitle(), "VieON") || o_2.C0(model.getId(), "vieplay.vn") ? (Integer) R.mipmap.app_vieon
                    : o_2.C0(model.getTitle(), "Tennis TV") || o_2.C0(model.getId(), "com.deltatre.tennistv.lgapp") ? (Integer) R.mipmap.app_tennistv
                    : o_2.C0(model.getTitle(), "Galaxy Play") || o_2.C0(model.getId(), "vn.fimplus.movies") ? (Integer) R.mipmap.app_galaxyplay
                    : o_2.C0(model.getTitle(), "MyTV Net") || o_2.C0(model.getId(), "vnpt.mytvnet.app") ? (Integer) R.mipmap.app_mytvnet
                    : o_2.C0(model.getTitle(), "MyTV") || o_2.C0(model.getId(), "com.mytvb2c.app") ? (Integer) R.mipmap.app_mytv
                    : o_2.C0(model.getId(), "com.apple.appletv") ? (Integer) R.mipmap.app_apple_tv
                    : o_2.C0(model.getId(), "com.disney.disneyplus-prod") ? (Integer) R.mipmap.app_disney
                    : null;
        }

        // selectedItem is set on every bind, including to null, so a recycled row drops the
        // previous row's fallback icon.
        viewModel.selectedItem.k(drawableRes);
        // True when the row shows some image, either the app's own icon or a bundled fallback.
        viewModel.selected.k(model.getIcon() != null || drawableRes != null);

        // Rows with no bundled fallback get one of ten background colours. For example, a
        // 13-character title gives 13 % 10 = 3, which is app_background_3.
        if (drawableRes == null) {
            // Pick a background color from the title length
            androidx.lifecycle.g0_2 textColor = viewModel.textColor;
            // getTitle() must not be null here. An empty title gives 0, which is app_background_0.
            int n = model.getTitle().length() % 10;
            textColor.k(n != 0 ? (n != 1 ? (n != 2 ? (n != 3 ? (n != 4 ? (n != 5 ? (n != 6 ? (n != 7 ? (n != 8 ? R.color.app_background_9 : R.color.app_background_8) : R.color.app_background_7) : R.color.app_background_6) : R.color.app_background_5) : R.color.app_background_4) : R.color.app_background_3) : R.color.app_background_2) : R.color.app_background_1) : R.color.app_background_0);
        }

        viewModel.icon.k(model.isFavorite() ? R.mipmap.ic_star_fill : R.mipmap.ic_star_empty);

        // Bind the view model and request a rebind
        ImageButtonBinding2 binding = this.binding;
        ThemeViewModel boundViewModel = this.viewModel;
        ButtonItemBinding2 buttonItemBinding2 = (ButtonItemBinding2) binding;
        buttonItemBinding2.viewModel = boundViewModel;
        synchronized (buttonItemBinding2) {
            buttonItemBinding2.dirtyFlags |= 0x100L;
        }
        // 23 is the same id the other holders pass to s() after swapping in a view model, and 1 is
        // the id they pass after setting the click listener.
        buttonItemBinding2.s(23);
        buttonItemBinding2.R();
    }
}
