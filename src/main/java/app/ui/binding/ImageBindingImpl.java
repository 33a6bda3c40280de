/*
 * Binds a StatusViewModel to a clickable card row: the status text goes to the title, the message
 * to the subtitle and a Uri to the image. Changes flag bits in dirtyFlags and request a rebind.
 * executeBindings takes the bits, re-reads and re-observes the LiveData they name, and updates
 * only the matching views.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.StatusViewModel;
import tv.remote.universal.wifiremote.R;

public final class ImageBindingImpl extends ImageBinding {

    /**
     * Bits: 0x1 status, 0x2 message, 0x4 image Uri, 0x8 click listener, 0x10 model, 0x20 full
     * rebind. The value stays -1 until invalidateAll runs.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        sViewsWithIds = new SparseIntArray();
        // The card view has no binding tag, so it is found by id and placed in slot 4; slots 0 to
        // 3 are tagged views.
        sViewsWithIds.put(R.id.card_view, 4);
    }

    public ImageBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ImageBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1]);
        // The card is only cast here and not kept in a field.
        CardView cardView = (CardView) bindings[4];

        this.imageView.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so bits raised during the pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;
        StatusViewModel viewModel = this.viewModel;
        String viewModelStatus = null;
        Uri viewModelProgress = null;
        String viewModelMessage = null;
        MutableLiveData releaseMessage = null;
        MutableLiveData releaseProgress = null;
        MutableLiveData releaseStatus = null;

        // 0x37 is the three field bits plus the model and full-rebind bits, so a change to the
        // listener alone (0x8) skips the LiveData reads.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    releaseStatus = viewModel.status;
                }

                // This is the slot 0 observer; onFieldChange case 0 raises 0x1 when status
                // changes.
                this.updateLiveDataRegistration(0, releaseStatus);
                if (releaseStatus != null) {
                    viewModelStatus = (String) releaseStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    releaseMessage = viewModel.message;
                }

                this.updateLiveDataRegistration(1, releaseMessage);
                if (releaseMessage != null) {
                    viewModelMessage = (String) releaseMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    releaseProgress = viewModel.progress;
                }

                this.updateLiveDataRegistration(2, releaseProgress);
                if (releaseProgress != null) {
                    // The progress LiveData holds a Uri, which setImageUri receives, or null when
                    // it is absent.
                    viewModelProgress = (Uri) releaseProgress.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindings.setImageUri(this.imageView, viewModelProgress);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The root listener is reapplied only on a listener change or a full rebind. For
            // example, a status change gives 0x1, which misses 0x28, 0x32 and 0x34, so only
            // titleText is set.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStatus);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelMessage);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 alone satisfies every mask in executeBindings.
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 status, 1 message and 2 progress. Only fieldId 0, the id that LiveData
        // changes use, marks a bit and returns true so the base schedules a rebind.
        switch (localFieldId) {
            case 0: {
                MutableLiveData viewModelStatus = (MutableLiveData) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                MutableLiveData viewModelMessage = (MutableLiveData) object;
                return onChangeViewModelMessage(fieldId);
            }
            case 2: {
                MutableLiveData viewModelProgress = (MutableLiveData) object;
                return onChangeViewModelProgress(fieldId);
            }
        }
        return false;
    }

    /**
     * The message slot sets 0x2, which refreshes subtitleText.
     */
    public final boolean onChangeViewModelMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * The progress slot sets 0x4, which refreshes the image.
     */
    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
