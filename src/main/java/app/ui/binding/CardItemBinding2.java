/*
 * Binds a card's title, subtitle, thumbnail and click listener to a PlayerStateViewModel's live
 * data. Live data callbacks OR bits into dirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits under the lock, re-registers and reads only the changed slots, and
 * updates the matching views. Bits 1, 2 and 4 are the playing, paused and buffering slots, 8 the
 * click listener, 16 the view model and 32 a full rebind. Nothing in this class sets 8 or 16, so
 * those changes reach the views only through invalidateAll or bits set on the public dirtyFlags.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import tv.remote.universal.wifiremote.R;

import app.bindingadapters.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.PlayerStateViewModel;

public final class CardItemBinding2 extends ClickableBinding {
    public static final SparseIntArray directSparseArray;

    public final ConstraintLayout container;

    public final TextView subtitle;

    public final ImageView thumbnail;

    public final TextView title;

    // One bit per observed live data field or variable that needs rebinding.
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        directSparseArray = sparseArray;
        // card_view is found by id into slot 4 rather than by binding tag. That is why mapBindings
        // gets five slots while only slots 0 to 3 are kept in fields.
        sparseArray.put(R.id.card_view, 4);
    }

    public CardItemBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, directSparseArray));
    }

    // Takes the views looked up once from the root so they can be handed to the super constructor.
    private CardItemBinding2(View root, Object[] bindings) {
        // The base class receives no views; slots 0 to 3 are unpacked into this class's fields
        // here.
        super(null, root);
        ConstraintLayout framelayout = (ConstraintLayout) bindings[0];
        this.container = framelayout;
        framelayout.setTag(null);
        ImageView imageview = (ImageView) bindings[1];
        this.thumbnail = imageview;
        imageview.setTag(null);
        TextView textview = (TextView) bindings[2];
        this.title = textview;
        textview.setTag(null);
        TextView textview2 = (TextView) bindings[3];
        this.subtitle = textview2;
        textview2.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, then sets the full-rebind bit
        // for the first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is in every mask executeBindings tests, so a full rebind touches every view and
            // re-registers all three slots.
            this.dirtyFlags = 32;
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
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object objectObservable, int field) {
        // Slot 0 (playing) sets bit 1 here, and slots 1 and 2 set bits 2 and 4 through the
        // helpers. A field id other than 0, or an unknown slot, returns false, so no rebind is
        // scheduled.
        switch (index) {
            case 0:
                if (field != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeViewModelTitle(field);
            case 2:
                return onChangeViewModelSubtitle(field);
            default:
                return false;
        }
    }

    /**
     * Slot 1 is paused, whose bit 2 drives the subtitle text through mask 50.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 is buffering, whose bit 4 drives the thumbnail through mask 52.
     */
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        String viewModelTitleGetValue;
        String viewModelPausedGetValue;
        Uri viewModelBufferingGetValue;
        long flags;
        // Taking and clearing the flags under the lock keeps a change that arrives mid-pass as a
        // new bit for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        PlayerStateViewModel viewModel = this.viewModel;
        // 55 is the union of the three live data masks. Example: a new paused value sets bit 2, so
        // 55 & 2 and 50 & 2 are non-zero and only the subtitle is re-read and set, while 49 & 2
        // and 52 & 2 are zero.
        if ((55 & flags) != 0) {
            if ((flags & 49) != 0) {
                MutableLiveData<String> playing = viewModel != null ? viewModel.playing : null;
                // Re-registering slot 0 moves observation to the current model's live data, or
                // drops it when the view model is null, in which case the title becomes null.
                updateLiveDataRegistration(0, playing);
                if (playing == null) {
                    viewModelTitleGetValue = null;
                } else {
                    viewModelTitleGetValue = (String) playing.getValue();
                }
            } else {
                viewModelTitleGetValue = null;
            }
            if ((flags & 50) != 0) {
                MutableLiveData<String> paused = viewModel != null ? viewModel.paused : null;
                updateLiveDataRegistration(1, paused);
                if (paused == null) {
                    viewModelPausedGetValue = null;
                } else {
                    viewModelPausedGetValue = (String) paused.getValue();
                }
            } else {
                viewModelPausedGetValue = null;
            }
            if ((flags & 52) != 0) {
                MutableLiveData<Uri> buffering = viewModel != null ? viewModel.buffering : null;
                updateLiveDataRegistration(2, buffering);
                if (buffering == null) {
                    viewModelBufferingGetValue = null;
                } else {
                    viewModelBufferingGetValue = (Uri) buffering.getValue();
                }
            } else {
                viewModelBufferingGetValue = null;
            }
        } else {
            viewModelTitleGetValue = null;
            viewModelPausedGetValue = null;
            viewModelBufferingGetValue = null;
        }
        // The container's listener is reset only on a full rebind or when bit 8 is set, null
        // included.
        if ((flags & 40) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((flags & 52) != 0) {
            // The buffering Uri goes to ViewBindings.setImageUri even when it is null.
            ViewBindings.setImageUri(this.thumbnail, viewModelBufferingGetValue);
        }
        if ((flags & 49) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        if ((flags & 50) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelPausedGetValue);
        }
    }
}
