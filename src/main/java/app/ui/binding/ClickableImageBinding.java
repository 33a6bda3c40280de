/*
 * Binds a clickable row: the container takes a click listener, titleIcon loads an image from the
 * view model's mediaPath, and statusIcon is hidden unless the view model's isVideo value is true.
 * Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the object's lock and updates just the views whose
 * inputs changed. The two LiveData objects are watched through observer slots 0 and 1, which
 * onFieldChange maps back to dirty bits.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBindings;
import tv.remote.universal.wifiremote.R;
import app.viewmodel.MediaPreviewViewModel;

public final class ClickableImageBinding extends ClickHandlerBinding {
    public final ConstraintLayout container;
    /**
     * Bit layout: 1 isVideo changed, 2 mediaPath changed, 4 click listener set, 8 view model set,
     * 16 full invalidate. Starts at -1 so every bit reads as pending until the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1;
    public final ImageView statusIcon;
    public final ImageView titleIcon;

    public ClickableImageBinding(View view) {
        // Collects the layout's three bound views into an array, which the constructor reads as 0
        // container, 1 titleIcon, 2 statusIcon.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private ClickableImageBinding(View view, Object[] mapBindings) {
        super(null, view);
        this.container = (ConstraintLayout) mapBindings[0];
        this.container.setTag(null);
        this.titleIcon = (ImageView) mapBindings[1];
        this.titleIcon.setTag(null);
        this.statusIcon = (ImageView) mapBindings[2];
        this.statusIcon.setTag(null);
        // Registers this binding on its root view so it can be found from the view, then
        // invalidateAll schedules the first full bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 23 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // reported as not handled.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (23 == variableId) {
            setClickHandler((MediaPreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, with 0 for isVideo and 1
        // for mediaPath; only fieldId 0 marks the binding dirty.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId != 1) {
            return false;
        } else {
            return onMediaPathChanged(fieldId);
        }
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setClickHandler(MediaPreviewViewModel mediaPreviewViewModel) {
        this.mClickHandler = mediaPreviewViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    public final boolean onMediaPathChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // views are updating sets fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        MediaPreviewViewModel mediaPreviewViewModel = this.mClickHandler;
        boolean iconHidden = false;
        long listenerDirty = dirty & 20;
        String mediaPath;
        // 27 covers bits 1, 2, 8 and 16, since the listener bit 4 needs no LiveData read; 25 is
        // isVideo, model or invalidate, and 26 is mediaPath, model or invalidate.
        if ((dirty & 27) != 0) {
            if ((dirty & 25) != 0) {
                MutableLiveData isVideoData = mediaPreviewViewModel != null ? mediaPreviewViewModel.isVideo : null;
                // Re-registering on each pass moves the slot-0 observer to the current view
                // model's LiveData, or drops it when the model is null.
                updateLiveDataRegistration(0, isVideoData);
                // A null or false value yields true, so the icon is hidden: with getValue() null,
                // the inner safeUnbox gives false, which is negated to true.
                iconHidden = safeUnbox(!safeUnbox(isVideoData != null ? (Boolean) isVideoData.getValue() : null));
            }
            if ((dirty & 26) != 0) {
                MutableLiveData mediaPathData = mediaPreviewViewModel != null ? mediaPreviewViewModel.mediaPath : null;
                updateLiveDataRegistration(1, mediaPathData);
                mediaPath = mediaPathData != null ? (String) mediaPathData.getValue() : null;
            } else {
                mediaPath = null;
            }
        } else {
            mediaPath = null;
        }
        if (listenerDirty != 0) {
            this.container.setOnClickListener(onClickListener);
        }
        if ((dirty & 26) != 0) {
            ViewBindings.loadImageFromUrl(this.titleIcon, mediaPath);
        }
        if ((dirty & 25) != 0) {
            ViewBindings.setHidden(this.statusIcon, iconHidden);
        }
    }
}
