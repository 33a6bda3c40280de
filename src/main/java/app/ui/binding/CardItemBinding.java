/*
 * Binds one media card: the view model's cover path, title and media count LiveData go to an image
 * and two text views, and a click listener goes to the card's root layout. onFieldChange turns
 * LiveData notifications into bits in pendingFlags and returns true, which asks for a rebind.
 * executeBindings later snapshots and clears those bits, then updates only the views whose bits
 * are set. Bits 1, 2 and 4 belong to the three LiveData slots. Bit 8 gates only the listener, bit
 * 16 appears in every view-model mask, and 32 is the full-refresh bit that invalidateAll sets.
 * pendingFlags is read and written only under the object lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.MediaBucketViewModel;
import tv.remote.universal.wifiremote.BR;
import tv.remote.universal.wifiremote.R;

public final class CardItemBinding extends ItemHeaderBinding {
    /**
     * Dirty bits waiting for executeBindings. The constructor sets -1, which invalidateAll then
     * replaces with 32.
     */
    public long pendingFlags;
    public final ConstraintLayout cardLayout;

    public CardItemBinding(View root) {
        // mapBindings gathers the layout's four views into an array: index 0 is the card layout, 1
        // the icon, 3 the title view and 2 the subtitle view.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private CardItemBinding(View view, Object[] objArr) {
        super(null, view, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.pendingFlags = -1;
        this.iconView.setTag(null);
        this.cardLayout = (ConstraintLayout) objArr[0];
        this.cardLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Registers this binding on its root view so it can be looked up from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the cover path LiveData registered in executeBindings. Only BR._all
        // notifications mark it dirty and return true; other field ids return false and request
        // nothing.
        if (localFieldId == 0) {
            if (fieldId != BR._all) {
                return false;
            }
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        }
        if (localFieldId == 1) {
            return onIndexOneChanged(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onIndexTwoChanged(fieldId);
    }

    public final boolean onIndexOneChanged(int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        return true;
    }

    public final boolean onIndexTwoChanged(int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        View.OnClickListener listener = this.clickListener;
        MediaBucketViewModel viewModel = this.viewModel;
        long listenerFlags = 40 & dirtyFlags;
        String url;
        String subtitle;
        String count;
        // 55 is bits 1, 2, 4, 16 and 32, so this block runs when any LiveData or the view model
        // changed, or a full refresh is due. Example: a title change leaves flags at 2. Since 2 &
        // 49 and 2 & 52 are zero, only the title is read and only subtitleView is updated below.
        if ((55 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                MutableLiveData urlData = viewModel != null ? viewModel.coverPath : null;
                // Moves the slot-0 observer to the current LiveData, so a later value change
                // reaches onFieldChange with index 0.
                updateLiveDataRegistration(0, urlData);
                url = urlData != null ? (String) urlData.getValue() : null;
            } else {
                url = null;
            }
            if ((50 & dirtyFlags) != 0) {
                MutableLiveData subtitleData = viewModel != null ? viewModel.title : null;
                updateLiveDataRegistration(1, subtitleData);
                subtitle = subtitleData != null ? (String) subtitleData.getValue() : null;
            } else {
                subtitle = null;
            }
            if ((52 & dirtyFlags) != 0) {
                MutableLiveData countData;
                if (viewModel != null) {
                    countData = viewModel.mediaCount;
                } else {
                    countData = null;
                }
                updateLiveDataRegistration(2, countData);
                // safeUnbox turns a null count into 0, so the text reads "0" when the value is
                // unset or the view model is null.
                count = Integer.toString(ViewDataBinding.safeUnbox(countData != null ? (Integer) countData.getValue() : null));
            } else {
                count = null;
            }
        } else {
            count = null;
            subtitle = null;
            url = null;
        }
        // Each view is written only under the same mask its value was computed under, so the null
        // placeholders from skipped branches never reach a view.
        if ((49 & dirtyFlags) != 0) {
            ViewBindings.loadThumbnail(this.iconView, url);
        }
        if (listenerFlags != 0) {
            this.cardLayout.setOnClickListener(listener);
        }
        if ((52 & dirtyFlags) != 0) {
            // The media count goes to titleView, and the title LiveData goes to subtitleView.
            TextViewBindingAdapter.setText(this.titleView, count);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
