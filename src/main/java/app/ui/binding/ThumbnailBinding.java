/*
 * Binds a thumbnail ImageView to the mediaPath LiveData of a MediaPreviewViewModel. A change
 * notification on slot 0 sets bit 1 of mDirtyFlags, and invalidateAll sets bit 4. executeBindings
 * snapshots and clears the flags under the lock, then loads the image through
 * ViewBindings.loadImageFromUrl. Mask 7 also includes bit 2, so any of the three bits reloads the
 * image.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBindings;
import app.viewmodel.MediaPreviewViewModel;
import tv.remote.universal.wifiremote.BR;
import tv.remote.universal.wifiremote.R;

public final class ThumbnailBinding extends EmptyStateBinding {
    public long mDirtyFlags;
    public final FrameLayout containerLayout;
    public final ImageView thumbnailView;

    public ThumbnailBinding(View root) {
        // Two mapped views: 0 is the root FrameLayout and 1 the image.
        this(root, mapBindings(null, root, 2, null, null));
    }

    private ThumbnailBinding(View view, Object[] objArr) {
        super(null, view);
        this.mDirtyFlags = -1;
        this.containerLayout = (FrameLayout) objArr[0];
        this.containerLayout.setTag(null);
        this.thumbnailView = (ImageView) objArr[1];
        this.thumbnailView.setTag(null);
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
        // Only slot 0, the media path, is observed, and only BR._all notifications count.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MediaPreviewViewModel viewModel = this.mViewModel;
        String mediaUrlLiveDataGet = null;
        // With a null view model the slot is unregistered and the url stays null, and that null is
        // still handed to the loader.
        if ((dirtyFlags & 7) != 0) {
            MutableLiveData mediaUrlLiveData = viewModel != null ? viewModel.mediaPath : null;
            updateLiveDataRegistration(0, mediaUrlLiveData);
            if (mediaUrlLiveData != null) {
                mediaUrlLiveDataGet = (String) mediaUrlLiveData.getValue();
            }
        }
        // Same mask as above, so the url passed is always the one just read.
        if ((dirtyFlags & 7) != 0) {
            ViewBindings.loadImageFromUrl(this.thumbnailView, mediaUrlLiveDataGet);
        }
    }
}
