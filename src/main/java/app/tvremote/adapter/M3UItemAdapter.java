package app.tvremote.adapter;

import app.ui.binding.HeaderBinding;
import app.ui.binding.LogoBinding;
import app.ui.playlist.PlaylistClickCallback;
import app.viewmodel.HeaderViewModel;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.tvremote.model.M3UItem;

import java.util.List;
import java.util.Random;

import tv.remote.universal.wifiremote.R;

/**
 * ListAdapter with DiffCallback(2) diffs submitted lists of M3UItem; there is only one view type.
 */
public final class M3UItemAdapter extends ListAdapter {
    public final Context context;
    public final ga.b_2 onItemClick;

    public M3UItemAdapter(Context context, PlaylistClickCallback onItemClick) {
        super(new DiffCallback(2));
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem reads the currently submitted list, so the position must come from this adapter.
        M3UItem m3UItem = (M3UItem) getItem(position);
        M3UItemHolder m3UItemHolder = (M3UItemHolder) holder;
        HeaderViewModel headerViewModel = m3UItemHolder.viewModel;
        headerViewModel.title.k(m3UItem.getTitle());
        headerViewModel.url.k(m3UItem.getUrl());
        headerViewModel.logoUrl.k(m3UItem.getLogoUrl());
        LogoBinding logoBinding = m3UItemHolder.binding;
        HeaderViewModel headerViewModel2 = m3UItemHolder.viewModel;
        HeaderBinding headerBinding = (HeaderBinding) logoBinding;
        headerBinding.viewModel = headerViewModel2;
        synchronized (headerBinding) {
            headerBinding.pendingFlags |= 8;
        }
        headerBinding.s(23);
        headerBinding.R();
        // Placeholder: first letter of the title on a randomly picked color.
        String title = tc.o_2.o1(m3UItem.getTitle()).toString();
        String letter = title.length() > 0 ? String.valueOf(title.charAt(0)) : " ";
        int textDrawableConstant = s5.c_2.f;
        s5.b_2 builder = new s5.b_2();
        builder.f = true;
        builder.c = Typeface.DEFAULT;
        Context holderContext = m3UItemHolder.adapter.context;
        // Converts 23dp to pixels: at 480 dpi, 480/160*23 = 69. The int cast truncates the
        // fraction.
        float radius = (int) ((float) holderContext.getResources().getDisplayMetrics().densityDpi / 160 * 23.0F);
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        builder.d = new RoundRectShape(radii, null, null);
        s5.a_2 colorGenerator = s5.a_2.c;
        Random random = colorGenerator.b;
        List colors = colorGenerator.a;
        // Random color on every bind, so a row's placeholder color can change when it scrolls back
        // into view.
        builder.b = (Integer) colors.get(random.nextInt(colors.size()));
        builder.a = letter;
        s5.c_2 placeholder = new s5.c_2(builder);
        com.bumptech.glide.m_2 request = (com.bumptech.glide.m_2) com.bumptech.glide.b_2.d(m3UItemHolder.adapter.context).o(m3UItem.getLogoUrl())
                .e(q3.p_2.a);
        // Shared request options, created on first use.
        if (d4.e_2.i0 == null) {
            d4.a_2 options = new d4.e_2();
            x3.n_2 strategy = x3.o_2.a;
            d4.e_2.i0 = (d4.e_2) ((d4.e_2) options.A(new x3.j_2())).b();
        }
        // The same letter drawable serves as both placeholder and error image, so a failed or
        // missing logo still shows the letter.
        request.E_2(((d4.e_2) d4.e_2.i0.p(placeholder)).g(placeholder)).H(m3UItemHolder.binding.logoImage);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int bindingConstant = LogoBinding.LAYOUT_VERSION;
        DataBinderMapperImpl mapper = androidx.databinding.c_2.a;
        LogoBinding logoBinding = (LogoBinding) androidx.databinding.j_2.L(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_m3uitem, parent, false, null);
        return new M3UItemHolder(this, logoBinding);
    }
}
