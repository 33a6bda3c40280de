/*
 * Fills a thumbnail row from a DetailViewModel: the channelTitle, thumbnail and title LiveData go
 * to the secondary text, the image view and the primary text, and clickListener goes to the root
 * layout. LiveData ids 0, 1 and 2 set dirty bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x20.
 * executeBindings then rebinds only the views whose mask hits a set bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bindingadapters.ViewBindings;
import app.viewmodel.DetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tv.remote.universal.wifiremote.R;

public final class ThumbnailItemBinding extends ImageBinding2 {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray idIndexMap;
    static {
        idIndexMap = new SparseIntArray();
        // Index 4 follows the root at 0, the image at 1 and the two texts at 2 and 3, which gives
        // the 5 slots passed to mapBindings.
        idIndexMap.put(R.id.thumbnail_view, 4);
    }

    public long dirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;

    public ThumbnailItemBinding(View rootView) {
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 5, null, idIndexMap));
    }

    private ThumbnailItemBinding(View rootView, Object[] bindings) {
        super(null, rootView, (ImageView) bindings[1]);
        imageView.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        primaryText = (TextView) bindings[2];
        primaryText.setTag(null);
        secondaryText = (TextView) bindings[3];
        secondaryText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The locals secondaryText and primaryText shadow the TextView fields of the same names,
        // so the view updates below must go through this.
        java.lang.String secondaryText = null;
        final android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String thumbnailUrl = null;
        java.lang.String primaryText = null;
        final DetailViewModel viewModel = this.viewModel;
        // 0x37 joins the three value masks; the listener's mask 0x28 needs no read, so it stays
        // outside this test.
        if ((0x37L & flags) != 0L) {
            if ((0x31L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData secondaryTextObj = (viewModel != null) ? viewModel.channelTitle : null;
                updateLiveDataRegistration(0, secondaryTextObj);
                // A null view model or LiveData leaves the string null.
                secondaryText = (secondaryTextObj != null) ? (java.lang.String) secondaryTextObj.getValue() : null;
            }
            if ((0x32L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData thumbnailUrlObj = (viewModel != null) ? viewModel.thumbnail : null;
                updateLiveDataRegistration(1, thumbnailUrlObj);
                thumbnailUrl = (thumbnailUrlObj != null) ? (java.lang.String) thumbnailUrlObj.getValue() : null;
            }
            if ((0x34L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData primaryTextObj = (viewModel != null) ? viewModel.title : null;
                updateLiveDataRegistration(2, primaryTextObj);
                primaryText = (primaryTextObj != null) ? (java.lang.String) primaryTextObj.getValue() : null;
            }
        }

        if ((0x32L & flags) != 0L) {
            // bindThumbnail receives the URL as read, null included.
            ViewBindings.bindThumbnail(this.imageView, thumbnailUrl);
        }
        // 0x8 is the listener's bit, and a full rebind's 0x20 re-applies it too.
        if ((0x28L & flags) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((0x34L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, primaryText);
        }
        if ((0x31L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, secondaryText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The highest dirty bit forces every binding to be applied again.
        synchronized (this) {
            // 32 is 0x20, which every mask in executeBindings contains.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are channelTitle, thumbnail and title. For example, a title change
        // arrives as id 2 and sets 0x4, so only the primary text is rebound. A nonzero fieldId or
        // any other id returns false.
        switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            return onChangeFieldTwo(fieldId);
        case 2 :
            return onChangeFieldThree(fieldId);
        }
        return false;
    }

    public final boolean onChangeFieldTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFieldThree(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
