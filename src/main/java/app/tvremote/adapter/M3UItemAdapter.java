/*
 * Lists M3U playlist entries through a ListAdapter, whose diff callback decides which rows change
 * when a new list is submitted. Each bind copies title, URL and logo URL into the holder's
 * HeaderViewModel and reattaches it to the binding. Glide then loads the logo as a circle into the
 * row's image, showing a letter tile while loading or on failure. Taps are handled by
 * M3UItemHolder, which passes the tapped M3UItem to onItemClick.
 */
package app.tvremote.adapter;

import app.ui.binding.HeaderBinding;
import app.ui.binding.LogoBinding;
import app.ui.playlist.PlaylistClickCallback;
import app.viewmodel.HeaderViewModel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.tvremote.model.M3UItem;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;


import tv.remote.universal.wifiremote.R;

public final class M3UItemAdapter extends ListAdapter {
    public final Context context;
    /**
     * Called by M3UItemHolder with the tapped M3UItem taken from the current list.
     */
    public final kotlin.jvm.functions.Function1 onItemClick;

    public M3UItemAdapter(Context context, PlaylistClickCallback onItemClick) {
        super(new DiffCallback(2));
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        M3UItem m3UItem = (M3UItem) getItem(position);
        M3UItemHolder m3UItemHolder = (M3UItemHolder) holder;
        HeaderViewModel headerViewModel = m3UItemHolder.viewModel;
        headerViewModel.title.setValue(m3UItem.getTitle());
        headerViewModel.url.setValue(m3UItem.getUrl());
        headerViewModel.logoUrl.setValue(m3UItem.getLogoUrl());
        LogoBinding logoBinding = m3UItemHolder.binding;
        HeaderViewModel headerViewModel2 = m3UItemHolder.viewModel;
        HeaderBinding headerBinding = (HeaderBinding) logoBinding;
        headerBinding.viewModel = headerViewModel2;
        // The dirty bit is set under the binding's lock, then the binding refreshes from the
        // reassigned view model.
        synchronized (headerBinding) {
            headerBinding.pendingFlags |= 8;
        }
        headerBinding.notifyPropertyChanged(23);
        headerBinding.invalidateAll();
        // Placeholder: first letter of the title on a randomly picked color.
        String title = kotlin.text.StringsKt.trim((CharSequence) m3UItem.getTitle()).toString();
        // A blank or all-space title yields a space, so the tile is only a colored rounded square.
        // The color is random on each bind, so a row's tile color can change when it is rebound.
        String letter = title.length() > 0 ? String.valueOf(title.charAt(0)) : " ";
        TextDrawable.Builder builder = TextDrawable.builder().beginConfig().toUpperCase().useFont(Typeface.DEFAULT).endConfig();
        Context holderContext = m3UItemHolder.adapter.context;
        // Converts 23 dp to pixels: densityDpi 480 gives 480 / 160 * 23 = 69, and the int cast
        // truncates any fraction.
        float radius = (int) ((float) holderContext.getResources().getDisplayMetrics().densityDpi / 160 * 23.0F);
        TextDrawable placeholder = builder.roundRect((int) radius).build(letter, ColorGenerator.MATERIAL.getRandomColor());
        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk, so a
        // rebound row can reload the logo without a network fetch.
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(m3UItemHolder.adapter.context).load(m3UItem.getLogoUrl())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        // Shared request options, created on first use.
        // The same letter drawable serves as both placeholder and error image, so a failed or
        // missing logo still shows the letter.
        request.apply(com.bumptech.glide.request.RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(m3UItemHolder.binding.logoImage);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int bindingConstant = LogoBinding.LAYOUT_VERSION;
        // Every row uses the same layout, so viewType is ignored.
        LogoBinding logoBinding = (LogoBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_m3uitem, parent, false);
        return new M3UItemHolder(this, logoBinding);
    }
}
