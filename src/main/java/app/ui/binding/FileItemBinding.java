package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.bindingadapters.TextBindingAdapters;
import app.bindingadapters.ViewBindings;
import app.viewmodel.BrowserViewModel;
import tv.remote.universal.wifiremote.R;

/**
 * Binds one file entry: icon from the mime type, thumbnail from a URL, visibility and name, each
 * refreshed only when its own dirty bit is set.
 */
public final class FileItemBinding extends ClickableBinding2 {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The card is index 4 of the five bound views; it has no binding expression, so it is
        // looked up but never tagged or stored.
        viewIdMap.put(R.id.card_view, 4);
    }

    public final RelativeLayout rootLayout;
    public final ImageView thumbnailView;
    public final ImageView iconView;
    public final TextView nameView;
    // One bit per observed value; 0x40 forces every binding to be refreshed
    public long dirtyFlags = -1;

    public FileItemBinding(View root) {
        super(null, root);
        // Five views are collected in one pass over the layout; indices 0 to 3 are the tagged
        // views, 4 is the card mapped above.
        Object[] components = androidx.databinding.j_2.O(root, 5, null,viewIdMap);
        final CardView cardView = (CardView) components[4];

        rootLayout = (RelativeLayout) components[0];
        rootLayout.setTag(null);
        iconView = (ImageView) components[1];
        iconView.setTag(null);
        thumbnailView =(ImageView) components[2];
        thumbnailView.setTag(null);
        nameView = (TextView) components[3];
        nameView.setTag(null);

        // Registering the binding on the root lets it be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Starting from 0x40 makes the first H() pass refresh every view.
        M();
    }

    @Override
    public final boolean K() {
        // Reads under the same lock that writers use, so a bit set on another thread is not
        // missed.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        R();
    }

    @Override
    public final boolean P(int localFieldId, int fieldId, Object observable) {
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.g0_2 thumbnailUrl = (androidx.lifecycle.g0_2) observable;
                // Only field id 0, the whole value, counts as a change; any other id leaves the
                // flags unchanged and returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                androidx.lifecycle.g0_2 mimeType = (androidx.lifecycle.g0_2) observable;
                return onChangeViewModelMimeType(fieldId);
            case 2 :
                androidx.lifecycle.g0_2 name = (androidx.lifecycle.g0_2) observable;
                return onChangeViewModelName(fieldId);
            case 3 :
                androidx.lifecycle.g0_2 thumbnailGone = (androidx.lifecycle.g0_2) observable;
                return onChangeViewModelThumbnailGone(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelThumbnailGone(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMimeType(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void H() {
        long dirtyFlags;
        // Taking and clearing the flags together means a change that arrives during H() sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelThumbnailUrlGetValue = null;
        androidx.lifecycle.g0_2 viewModelThumbnailUrl = null;
        String viewModelMimeTypeGetValue = null;
        androidx.lifecycle.g0_2 viewModelMimeType = null;
        String viewModelNameGetValue = null;
        androidx.lifecycle.g0_2 viewModelName = null;
        boolean viewModelThumbnailGoneGetValueViewModelThumbnailGone = false;
        Boolean viewModelThumbnailGoneGetValue = null;
        androidx.lifecycle.g0_2 viewModelThumbnailGone = null;

        View.OnClickListener clickListener = this.clickListener;
        BrowserViewModel viewModel = this.viewModel;

        boolean viewModelThumbnailGoneGetValueViewModelThumbnailGoneViewModelThumbnailGoneJava = false;

        // 0x6f is 0x40, 0x20 and the four observable bits; when only 0x10 is set, no values are
        // read and just the listener is applied.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Each mask adds 0x40 and 0x20 so a full refresh or a view-model swap re-reads every
            // value.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelThumbnailUrl = viewModel.thumbnailUrl;
                }
                // Re-registers slot 0 even when the view model is null, which drops the listener
                // on the previous value.
                V(0, viewModelThumbnailUrl);


                if (viewModelThumbnailUrl != null) {
                    viewModelThumbnailUrlGetValue = (String) viewModelThumbnailUrl.d();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelMimeType = viewModel.mimeType;
                }
                V(1, viewModelMimeType);


                if (viewModelMimeType != null) {
                    viewModelMimeTypeGetValue = (String) viewModelMimeType.d();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                V(2, viewModelName);


                if (viewModelName != null) {
                    viewModelNameGetValue = (String) viewModelName.d();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelThumbnailGone = viewModel.thumbnailGone;
                }
                V(3, viewModelThumbnailGone);


                if (viewModelThumbnailGone != null) {
                    viewModelThumbnailGoneGetValue = (Boolean) viewModelThumbnailGone.d();
                }


                // A null Boolean is read as false here, so a missing value shows the thumbnail.
                viewModelThumbnailGoneGetValueViewModelThumbnailGoneViewModelThumbnailGoneJava = androidx.databinding.j_2.T(viewModelThumbnailGoneGetValue);
                viewModelThumbnailGoneGetValueViewModelThumbnailGone = !viewModelThumbnailGoneGetValueViewModelThumbnailGoneViewModelThumbnailGoneJava;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ImageView iconView = this.iconView;
            // Both arguments are checked against null first, so a null mime type fails here
            // instead of falling through to the audio icon.
            x7.a_2.t(iconView, "view");
            x7.a_2.t(viewModelMimeTypeGetValue, "mimeType");
            // Order matters: "folder" is tested before the media prefixes and anything unmatched
            // gets the audio icon; e.g. "video/mp4" gives ic_video.
            iconView.setImageResource(tc.o_2.C0(viewModelMimeTypeGetValue, "folder") ? R.mipmap.ic_folder
                    : tc.o_2.C0(viewModelMimeTypeGetValue, "image/") ? R.mipmap.ic_main_photo
                    : tc.o_2.C0(viewModelMimeTypeGetValue, "video/") ? R.mipmap.ic_video : R.mipmap.ic_audio);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindings.loadThumbnail(this.thumbnailView, viewModelThumbnailUrlGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewBindings.setHidden(this.thumbnailView, viewModelThumbnailGoneGetValueViewModelThumbnailGone);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextBindingAdapters.setText(this.nameView, viewModelNameGetValue);
        }
    }
}
