/*
 * Drives a mixed RecyclerView list in which each element's Java class picks its row: String
 * headers, Roku channels, apps for several TV platforms and native ads. getItemViewType maps an
 * element to a number from 0 to 8. onCreateViewHolder inflates the layout and holder for that
 * number, and onBindViewHolder casts both holder and element back to the same pair, so all three
 * must stay in step. The click listeners ItemClickListener3 and ItemClickListener4 call
 * onItemClick or onActionClick with the row's adapter position.
 */
package app.tvremote.adapter;

import app.ui.apps.AppsFragmentLambda;
import app.ui.binding.BaseButtonBinding;
import app.ui.binding.CloseButtonBinding;
import app.ui.binding.CloseButtonBinding2;
import app.ui.binding.DeviceItemBinding;
import app.ui.binding.ImageButtonBinding;
import app.ui.binding.ImageButtonBinding2;
import app.ui.binding.ImageButtonImageBinding;
import app.ui.binding.NativeAdBinding2;
import app.ui.binding.ClickableImageButtonBinding;
import app.ui.binding.TitleTextBinding;
import app.viewmodel.IconViewModel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import solmenia.app.tvremote.model.AndroidTVApp;
import solmenia.app.tvremote.model.FireTVApp;
import solmenia.app.tvremote.model.LGApp;
import solmenia.app.tvremote.model.RokuChannel;
import solmenia.app.tvremote.model.SonyApp;
import solmenia.app.tvremote.model.SsApp;
import solmenia.app.tvremote.model.GarraliaApp;

import java.util.ArrayList;
import java.util.List;

import tv.remote.universal.wifiremote.R;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Left non-final and read on every count, type and bind call, so replacing it changes what the
     * next layout pass sees.
     */
    public List items;
    /**
     * Receives the adapter position of a row whose secondary control was clicked, meaning listener
     * mode other than 0.
     */
    public final kotlin.jvm.functions.Function1 onActionClick;
    /**
     * Receives the adapter position of a tapped row, meaning listener mode 0.
     */
    public final kotlin.jvm.functions.Function1 onItemClick;

    public AppListAdapter(ArrayList items, AppsFragmentLambda onItemClick, AppsFragmentLambda onActionClick) {
        // The caller's list is stored without copying, so later changes to it reach the screen
        // only through the usual notify calls.
        this.items = items;
        this.onItemClick = onItemClick;
        this.onActionClick = onActionClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        Object item;
        int viewType = 0;
        // An out-of-range position falls through to type 0, the header type.
        if (position >= 0 && position < this.items.size()) {
            item = this.items.get(position);
            // Strings are section headers; anything not matched below is a native ad.
            if (!(item instanceof String)) {
                // The first matching check wins. Example: a FireTVApp gives 4 and a SonyApp gives
                // 5, while an element of any other class, including a NativeAd, gives 8.
                viewType = item instanceof RokuChannel ? 1 : item instanceof SsApp ? 2 : item instanceof LGApp ? 3 : item instanceof FireTVApp ? 4 : item instanceof SonyApp ? 5 : item instanceof GarraliaApp ? 6 : item instanceof AndroidTVApp ? 7 : 8;
            }
        }
        return viewType;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item;
        // Out-of-range positions and null elements bind nothing, and the recycled row keeps
        // showing its previous content.
        if (position >= 0 && position < this.items.size()) {
            item = this.items.get(position);
        } else {
            item = null;
        }
        if (item == null) {
            return;
        }
        // The type is recomputed from the element, so the casts below assume the holder was
        // created for this same type; a mismatch raises ClassCastException.
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType != 2) {
                    if (itemViewType != 3) {
                        if (itemViewType != 4) {
                            if (itemViewType != 5) {
                                if (itemViewType != 6) {
                                    if (itemViewType != 7) {
                                        // Type 8 is treated as a NativeAd, so an unmatched element
                                        // of any other class would fail this cast.
                                        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
                                        NativeAd nativeAd = (NativeAd) item;
                                        NativeAdBinding2 nativeAdBinding2 = bindingViewHolder.binding;
                                        nativeAdBinding2.templateView.setNativeAd(nativeAd);
                                        nativeAdBinding2.templateView.getTemplateTypeName();
                                        return;
                                    }
                                    ((AndroidTVHolder) holder).bind((AndroidTVApp) item);
                                    return;
                                }
                                ((GarraliaAppViewHolder) holder).bind((GarraliaApp) item);
                                return;
                            }
                            ((SonyAppViewHolder) holder).bind((SonyApp) item);
                            return;
                        }
                        ((FireTvAppViewHolder) holder).bind((FireTVApp) item);
                        return;
                    }
                    ((LgAppViewHolder) holder).bind((LGApp) item);
                    return;
                }
                ((SsAppViewHolder) holder).bind((SsApp) item);
                return;
            }
            ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
            RokuChannel rokuChannel = (RokuChannel) item;
            IconViewModel iconViewModel = listItemViewHolder.viewModel;
            // Roku rows are bound here rather than by a holder method. The channel id and star
            // icon go into the holder's IconViewModel, which is then reattached to the binding.
            iconViewModel.channelId.setValue(rokuChannel.getId());
            iconViewModel.starIcon.setValue(rokuChannel.isFavorite() ? R.mipmap.ic_star_fill : R.mipmap.ic_star_empty);
            BaseButtonBinding baseButtonBinding = listItemViewHolder.binding;
            IconViewModel iconViewModel2 = listItemViewHolder.viewModel;
            DeviceItemBinding deviceItemBinding = (DeviceItemBinding) baseButtonBinding;
            deviceItemBinding.viewModel = iconViewModel2;
            // The dirty bit is set under the binding's lock, then notifyPropertyChanged and
            // invalidateAll schedule a refresh from the view model.
            synchronized (deviceItemBinding) {
                deviceItemBinding.dirtyFlags |= 16;
            }
            deviceItemBinding.notifyPropertyChanged(23);
            deviceItemBinding.invalidateAll();
            return;
        }
        // Type 0: the element is a header String, written straight into the text view.
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
        String str = (String) item;
        artistViewHolder.binding.textView.setText(str);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each number here must equal what getItemViewType returns for the element class the
        // matching holder binds. Any value outside 0 to 7 falls through to the native-ad layout.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType != 3) {
                        if (viewType != 4) {
                            if (viewType != 5) {
                                if (viewType != 6) {
                                    if (viewType != 7) {
                                        int bindingConstant = NativeAdBinding2.NO_FLAGS;
                                        // attachToParent is false because RecyclerView adds the
                                        // row view to the parent itself.
                                        NativeAdBinding2 nativeAdBinding = (NativeAdBinding2) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_native_ad, parent, false);
                                        return new BindingViewHolder(nativeAdBinding);
                                    }
                                    int bindingConstant = CloseButtonBinding.constantIndex;
                                    CloseButtonBinding closeButtonBinding = (CloseButtonBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_androidtv_app, parent, false);
                                    // The holder receives this adapter so its click listeners can
                                    // reach onItemClick and onActionClick.
                                    return new AndroidTVHolder(this, closeButtonBinding);
                                }
                                int bindingConstant = ClickableImageButtonBinding.NO_ID;
                                ClickableImageButtonBinding noDataBinding = (ClickableImageButtonBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_garralia_app, parent, false);
                                return new GarraliaAppViewHolder(this, noDataBinding);
                            }
                            int bindingConstant = ImageButtonImageBinding.MAX_FLAG;
                            ImageButtonImageBinding imageButtonImageBinding2 = (ImageButtonImageBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_sony_app, parent, false);
                            return new SonyAppViewHolder(this, imageButtonImageBinding2);
                        }
                        int bindingConstant = CloseButtonBinding2.MAX_FLAG;
                        CloseButtonBinding2 closeButtonBinding22 = (CloseButtonBinding2) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_firetv_app, parent, false);
                        return new FireTvAppViewHolder(this, closeButtonBinding22);
                    }
                    int bindingConstant = ImageButtonBinding2.NO_FLAG;
                    ImageButtonBinding2 imageButtonBinding22 = (ImageButtonBinding2) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_lg_app, parent, false);
                    return new LgAppViewHolder(this, imageButtonBinding22);
                }
                int bindingConstant = ImageButtonBinding.sIndex;
                ImageButtonBinding imageButtonBinding3 = (ImageButtonBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_ss_app, parent, false);
                return new SsAppViewHolder(this, imageButtonBinding3);
            }
            int bindingConstant = BaseButtonBinding.UNSET;
            BaseButtonBinding baseButtonBinding2 = (BaseButtonBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_roku_channel, parent, false);
            // The Roku holder also gets the adapter, while its bind logic stays in
            // onBindViewHolder above.
            return new ListItemViewHolder(this, baseButtonBinding2);
        }
        int bindingConstant = TitleTextBinding.sIndex;
        TitleTextBinding titleTextBinding = (TitleTextBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_header, parent, false);
        // Header rows get no adapter reference and therefore no click callbacks.
        return new ArtistViewHolder(titleTextBinding);
    }
}
