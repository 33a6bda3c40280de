/*
 * Binds one file row to a DriveItemViewModel. The name goes into nameView, a thumbnail URL into
 * thumbnailView, an icon picked from the mime type into iconView, and clickListener onto the whole
 * row. Four LiveData values observed in slots 0 to 3 mark bits through onFieldChange: 0x1 for the
 * thumbnail, 0x2 for the mime type, 0x4 for the name and 0x8 for previewable. Bit 0x10 covers the
 * click listener and 0x40 a full refresh. executeBindings takes and clears the bits under the
 * lock, rereads only the values whose bits are set, and updates only the matching views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.ViewBindings;
import viewmodel.DriveItemViewModel;
import tv.remote.universal.wifiremote.R;

public final class FileItemBinding extends ClickableBinding2 {

    /**
     * R.id.card_view lands in slot 4 of the mapped array; slots 0 to 3 are the row layout, the
     * icon, the thumbnail and the name views.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_view, 4);
    }

    public final RelativeLayout rootLayout;
    public final ImageView thumbnailView;
    public final ImageView iconView;
    public final TextView nameView;
    // One bit per observed value; 0x40 forces every binding to be refreshed
    public long dirtyFlags = -1;

    public FileItemBinding(View root) {
        // The superclass gets no views; this constructor looks them up itself after super returns.
        super(null, root);
        Object[] components = androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null,viewIdMap);
        final CardView cardView = (CardView) components[4];

        rootLayout = (RelativeLayout) components[0];
        rootLayout.setTag(null);
        iconView = (ImageView) components[1];
        iconView.setTag(null);
        thumbnailView =(ImageView) components[2];
        thumbnailView.setTag(null);
        nameView = (TextView) components[3];
        nameView.setTag(null);

        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) find
        // it.
        root.setTag(R.id.dataBinding, this);
        // Called only after every view field is assigned, since the first pass touches all of
        // them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask of executeBindings, so all five view updates run on the next
            // pass.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slots follow executeBindings: 0 is the thumbnail URL, 1 the mime type, 2 the name and 3
        // the previewable value. Only fieldId 0 marks that slot's bit (0x1, 0x2, 0x4, 0x8 in that
        // order) and returns true.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData thumbnailUrl = (androidx.lifecycle.MutableLiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                androidx.lifecycle.MutableLiveData mimeType = (androidx.lifecycle.MutableLiveData) observable;
                return onChangeViewModelMimeType(fieldId);
            case 2 :
                androidx.lifecycle.MutableLiveData name = (androidx.lifecycle.MutableLiveData) observable;
                return onChangeViewModelName(fieldId);
            case 3 :
                androidx.lifecycle.MutableLiveData thumbnailGone = (androidx.lifecycle.MutableLiveData) observable;
                return onChangeViewModelThumbnailGone(fieldId);
        }
        return false;
    }

    /**
     * Its bit 0x8 drives both the read of previewable and the thumbnail's hidden state.
     */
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelThumbnailUrlGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelThumbnailUrl = null;
        String viewModelMimeTypeGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelMimeType = null;
        String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelName = null;
        // Default false is used only when the 0x68 branch is skipped, and then the hidden state is
        // not applied either.
        boolean viewModelThumbnailGoneGetValueViewModelThumbnailGone = false;
        Boolean viewModelThumbnailGoneGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelThumbnailGone = null;

        View.OnClickListener clickListener = this.clickListener;
        DriveItemViewModel viewModel = this.viewModel;

        boolean viewModelThumbnailGoneGetValueViewModelThumbnailGoneViewModelThumbnailGoneJava = false;

        // 0x6f joins the four value masks 0x61, 0x62, 0x64 and 0x68. 0x10 is left out because the
        // click listener needs no LiveData read, so flags of 0x10 alone skip this block and only
        // reset the row's listener.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelThumbnailUrl = viewModel.thumbnail;
                }
                // Slot numbers here must match the cases in onFieldChange, or a change would set
                // the wrong bit.
                updateLiveDataRegistration(0, viewModelThumbnailUrl);


                if (viewModelThumbnailUrl != null) {
                    viewModelThumbnailUrlGetValue = (String) viewModelThumbnailUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelMimeType = viewModel.mimeType;
                }
                updateLiveDataRegistration(1, viewModelMimeType);


                if (viewModelMimeType != null) {
                    viewModelMimeTypeGetValue = (String) viewModelMimeType.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                updateLiveDataRegistration(2, viewModelName);


                if (viewModelName != null) {
                    viewModelNameGetValue = (String) viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // previewable is observed in slot 3, the slot onFieldChange calls
                    // thumbnailGone; its value is inverted below.
                    viewModelThumbnailGone = viewModel.previewable;
                }
                updateLiveDataRegistration(3, viewModelThumbnailGone);


                if (viewModelThumbnailGone != null) {
                    viewModelThumbnailGoneGetValue = (Boolean) viewModelThumbnailGone.getValue();
                }


                // Worked cases: previewable true gives hidden false, so the thumbnail shows;
                // false, or null (which safeUnbox maps to false), gives hidden true.
                viewModelThumbnailGoneGetValueViewModelThumbnailGoneViewModelThumbnailGoneJava = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThumbnailGoneGetValue);
                viewModelThumbnailGoneGetValueViewModelThumbnailGone = !viewModelThumbnailGoneGetValueViewModelThumbnailGoneViewModelThumbnailGoneJava;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ImageView iconView = this.iconView;
            // Both checks throw on null, so this branch needs a non-null mime type value whenever
            // bit 0x2, 0x20 or 0x40 is set. A null viewModel yields a null value here.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconView, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelMimeTypeGetValue, "mimeType");
            // The tests run in order and are case-sensitive substring matches: a value holding
            // "folder" wins first, then "image/", then "video/". Anything else, such as
            // "text/plain" or "IMAGE/PNG", gets the audio icon.
            iconView.setImageResource(kotlin.text.StringsKt.contains(viewModelMimeTypeGetValue, "folder", false) ? R.mipmap.ic_folder
                    : kotlin.text.StringsKt.contains(viewModelMimeTypeGetValue, "image/", false) ? R.mipmap.ic_main_photo
                    : kotlin.text.StringsKt.contains(viewModelMimeTypeGetValue, "video/", false) ? R.mipmap.ic_video : R.mipmap.ic_audio);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Loaded under 0x61 even while the thumbnail is hidden, because hiding is a separate
            // step below.
            ViewBindings.loadThumbnail(this.thumbnailView, viewModelThumbnailUrlGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewBindings.setHidden(this.thumbnailView, viewModelThumbnailGoneGetValueViewModelThumbnailGone);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null name or a null viewModel passes null as the text.
            TextViewBindingAdapter.setText(this.nameView, viewModelNameGetValue);
        }
    }
}
