/*
 * Shows a paged list that can end with a loading footer row, in one of three forms chosen by kind:
 * 0 binds photo items, 1 binds image items and any other value binds video items. The caller fills
 * the rows with setItems and calls showLoading when it asks for another page. It then passes the
 * longer list to setItems, which drops the footer and announces only the appended range. items
 * starts null and must be set before showLoading or hideLoading, or both throw an
 * uninitialized-property exception. The footer sits at index items.size() with view type 1, and
 * real rows use type 0.
 */
package app.tvremote.adapter;

import app.ui.binding.BaseProgressBinding;
import app.ui.binding.ClickHandlerBinding;
import app.ui.binding.ImageBinding2;
import app.ui.binding.ThumbnailItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.tvremote.model.GGImageItem;
import solmenia.app.tvremote.model.GGPhotoItem;
import solmenia.app.tvremote.model.YTVideoItem;

import java.util.List;

import app.viewmodel.DetailViewModel;
import app.viewmodel.MediaPreviewViewModel;

import tv.remote.universal.wifiremote.R;

public final class LoadMoreAdapter extends RecyclerView.Adapter {
    /**
     * Selects the item class, layouts and holders in the create and bind switches. In the state
     * methods all three branches behave the same.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * True while the footer row is shown. It adds one to getItemCount and is cleared only by
     * hideLoading, whether called directly or through setItems.
     */
    public boolean loadingMore;
    /**
     * Null until the first setItems. Later calls replace the list rather than change it.
     */
    public List items;

    public LoadMoreAdapter(int i, kotlin.jvm.functions.Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    /**
     * Sets the flag and reports one insert at items.size(), the footer's index: with 20 items the
     * footer appears at 20 and the count becomes 21. The flag is not tested first, so each call
     * should be paired with one hideLoading or setItems.
     */
    public final void showLoading() {
        switch (this.kind) {
            case 0: {
                this.loadingMore = true;
                List list = this.items;
                if (list != null) {
                    notifyItemInserted(list.size());
                    return;
                } else {
                    // Reached when showLoading runs before the first setItems.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("items");
                    throw null;
                }
            }
            // Kind 1 and the default repeat branch 0 exactly, here and in every method below, so a
            // change to one branch has to be made in all three.
            case 1: {
                this.loadingMore = true;
                List list = this.items;
                if (list != null) {
                    notifyItemInserted(list.size());
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("items");
                    throw null;
                }
            }
            default: {
                this.loadingMore = true;
                List list = this.items;
                if (list != null) {
                    notifyItemInserted(list.size());
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("items");
                    throw null;
                }
            }
        }
    }

    /**
     * Does nothing unless the footer is showing. Otherwise it clears the flag and reports the
     * removal at items.size(), which must still be the size of the list the footer followed.
     */
    public final void hideLoading() {
        switch (this.kind) {
            case 0: {
                if (this.loadingMore) {
                    this.loadingMore = false;
                    List list = this.items;
                    if (list != null) {
                        // With 20 items the removed position is 20, the footer's index.
                        notifyItemRemoved(list.size());
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("items");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 1: {
                if (this.loadingMore) {
                    this.loadingMore = false;
                    List list = this.items;
                    if (list != null) {
                        notifyItemRemoved(list.size());
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("items");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            default: {
                if (this.loadingMore) {
                    this.loadingMore = false;
                    List list = this.items;
                    if (list != null) {
                        notifyItemRemoved(list.size());
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("items");
                        throw null;
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * The list must be non-null. If the footer is showing, it is removed first while items still
     * holds the old list, so the removal index is the old size. Only then is the new list stored
     * and the new tail announced. If no footer is showing, the list is swapped and every row is
     * refreshed.
     */
    public final void setItems(List list) {
        int kind = this.kind;
        int size = 0;
        switch (kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "dataList");
                if (this.loadingMore) {
                    hideLoading();
                    List oldItems = this.items;
                    if (oldItems != null) {
                        // If items was never set, size stays 0 and the whole new list is announced
                        // as inserted from 0.
                        size = oldItems.size();
                    }
                    this.items = list;
                    // The new list is the old one with a page appended: an old list of 10 and a
                    // new list of 15 reports 5 inserts at 10.
                    notifyItemRangeInserted(size, list.size() - size);
                    return;
                }
                // No diffing happens here: a first load, a reload or any change that is not an
                // append goes through the full refresh.
                this.items = list;
                notifyDataSetChanged();
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "dataList");
                if (this.loadingMore) {
                    hideLoading();
                    List oldItems = this.items;
                    if (oldItems != null) {
                        size = oldItems.size();
                    }
                    this.items = list;
                    notifyItemRangeInserted(size, list.size() - size);
                    return;
                }
                this.items = list;
                notifyDataSetChanged();
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "dataList");
                if (this.loadingMore) {
                    hideLoading();
                    List oldItems = this.items;
                    if (oldItems != null) {
                        size = oldItems.size();
                    }
                    this.items = list;
                    notifyItemRangeInserted(size, list.size() - size);
                    return;
                }
                this.items = list;
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Counts the rows plus one footer while loading. It returns 0 before the first setItems,
        // even if loadingMore is set.
        int kind = this.kind;
        int i = 0;
        int i2 = 0;
        switch (kind) {
            case 0: {
                if (this.loadingMore) {
                    i = 1;
                }
                List list = this.items;
                if (list != null) {
                    // For example, 15 items while loading gives 16.
                    i2 = list.size() + i;
                }
                return i2;
            }
            case 1: {
                if (this.loadingMore) {
                    i = 1;
                }
                List list = this.items;
                if (list != null) {
                    i2 = list.size() + i;
                }
                return i2;
            }
            default: {
                if (this.loadingMore) {
                    i = 1;
                }
                List list = this.items;
                if (list != null) {
                    i2 = list.size() + i;
                }
                return i2;
            }
        }
    }

    // the row right after the last item is the loading footer (view type 1)
    @Override
    public final int getItemViewType(int i) {
        // Before setItems the base class answer is used, and getItemCount is 0 then, so no row
        // asks. After that only index items.size() is the footer: with 10 items, position 10 is
        // type 1 and positions 0 to 9 are type 0.
        int kind = this.kind;
        int i2 = 0;
        switch (kind) {
            case 0: {
                List list = this.items;
                if (list == null) {
                    return super.getItemViewType(i);
                }
                if (i == list.size()) {
                    i2 = 1;
                }
                return i2;
            }
            case 1: {
                List list = this.items;
                if (list == null) {
                    return super.getItemViewType(i);
                }
                if (i == list.size()) {
                    i2 = 1;
                }
                return i2;
            }
            default: {
                List list = this.items;
                if (list == null) {
                    return super.getItemViewType(i);
                }
                if (i == list.size()) {
                    i2 = 1;
                }
                return i2;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 inflates the row layout for this kind, and any other type inflates the shared
        // progress layout. Kinds 0 and 1 share the media row layout but use different holders.
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                if (i == 0) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    ClickHandlerBinding mediaBinding = (ClickHandlerBinding) DataBindingUtil.inflate(inflater,
                            R.layout.recycler_item_media, parent, false);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mediaBinding, "inflate(LayoutInflater.f….context), parent, false)");
                    // Photo rows get MediaViewHolder, which is also handed this adapter for its
                    // click listener.
                    viewHolder = new MediaViewHolder(this, mediaBinding);
                } else {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    BaseProgressBinding progressBinding = (BaseProgressBinding) DataBindingUtil.inflate(
                            inflater, R.layout.recycler_item_progress_loading, parent, false);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBinding, "inflate(LayoutInflater.f….context), parent, false)");
                    viewHolder = new ProgressViewHolder(progressBinding, 0);
                }
                return viewHolder;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                if (i == 0) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    ClickHandlerBinding mediaBinding = (ClickHandlerBinding) DataBindingUtil.inflate(inflater,
                            R.layout.recycler_item_media, parent, false);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mediaBinding, "inflate(LayoutInflater.f….context), parent, false)");
                    viewHolder = new LayoutHolder(this, mediaBinding);
                } else {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    BaseProgressBinding progressBinding = (BaseProgressBinding) DataBindingUtil.inflate(
                            inflater, R.layout.recycler_item_progress_loading, parent, false);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBinding, "inflate(LayoutInflater.f….context), parent, false)");
                    viewHolder = new ProgressViewHolder(progressBinding, 1);
                }
                return viewHolder;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                if (i == 0) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    ImageBinding2 youtubeBinding = (ImageBinding2) DataBindingUtil.inflate(inflater,
                            R.layout.recycler_item_youtube, parent, false);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(youtubeBinding, "inflate(LayoutInflater.f….context), parent, false)");
                    // Video rows use their own layout with ItemHolder.
                    viewHolder = new ItemHolder(this, youtubeBinding);
                } else {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    BaseProgressBinding progressBinding = (BaseProgressBinding) DataBindingUtil.inflate(
                            inflater, R.layout.recycler_item_progress_loading, parent, false);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBinding, "inflate(LayoutInflater.f….context), parent, false)");
                    viewHolder = new ProgressViewHolder(progressBinding, 2);
                }
                return viewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Footer rows skip every branch and bind nothing. Each branch casts the element to its
        // kind's item class and the holder to the class created above, so a list of the wrong
        // element type fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
                // The view type is asked again here, so a position equal to items.size() never
                // reaches list.get.
                if (getItemViewType(i) == 0) {
                    List list = this.items;
                    if (list != null) {
                        GGPhotoItem item = (GGPhotoItem) list.get(i);
                        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "media");
                        MediaPreviewViewModel viewModel = mediaViewHolder.viewModel;
                        viewModel.getClass();
                        // Photo rows show only the item's base URL as the thumbnail, and the
                        // holder's view model is set on the binding again.
                        viewModel.thumbnail.setValue(item.getBaseUrl());
                        mediaViewHolder.binding.setViewModel(viewModel);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("items");
                    throw null;
                }
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
                if (getItemViewType(i) == 0) {
                    List list = this.items;
                    if (list != null) {
                        GGImageItem item = (GGImageItem) list.get(i);
                        LayoutHolder layoutHolder = (LayoutHolder) holder;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "media");
                        MediaPreviewViewModel viewModel = layoutHolder.viewModel;
                        viewModel.getClass();
                        // Image rows take the thumbnail link from the nested image.
                        viewModel.thumbnail.setValue(item.getImage().getThumbnailLink());
                        layoutHolder.binding.setViewModel(viewModel);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("items");
                    throw null;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
                if (getItemViewType(i) == 0) {
                    List list = this.items;
                    if (list != null) {
                        YTVideoItem item = (YTVideoItem) list.get(i);
                        ItemHolder itemHolder = (ItemHolder) holder;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "video");
                        DetailViewModel viewModel = itemHolder.viewModel;
                        viewModel.getClass();
                        // Video rows fill title, channel title and thumbnail, then give the model
                        // to the binding implementation directly.
                        viewModel.title.setValue(item.getTitle());
                        viewModel.channelTitle.setValue(item.getChannelTitle());
                        viewModel.thumbnail.setValue(item.getThumbnailURL());
                        ThumbnailItemBinding thumbnailItemBinding = (ThumbnailItemBinding) itemHolder.binding;
                        thumbnailItemBinding.viewModel = itemHolder.viewModel;
                        // The dirty bit is raised under the binding's lock; notifying and
                        // invalidating then schedule a full rebind of the row.
                        synchronized (thumbnailItemBinding) {
                            thumbnailItemBinding.dirtyFlags |= 0x10L;
                        }
                        thumbnailItemBinding.notifyPropertyChanged(23);
                        thumbnailItemBinding.invalidateAll();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("items");
                    throw null;
                }
                return;
        }
    }
}
