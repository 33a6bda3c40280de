/*
 * Binds a DeviceViewModel's title and subtitle live data to two text views, and its click listener
 * to the root row. Live data callbacks and invalidateAll OR bits into dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and updates only the views
 * whose masks match. Bits 1 and 2 are the title and subtitle slots, 4 the click listener, 8 the
 * view model and 16 a full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import tv.remote.universal.wifiremote.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.DeviceViewModel;

public final class TwoLineBinding extends LinearBinding {
    // One bit per observed live data field or variable that needs rebinding.
    public long dirtyFlags = -1;

    public final TextView subtitleText;

    public final TextView titleText;

    public TwoLineBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    // Takes the views looked up once from the root so they can be handed to the super constructor.
    private TwoLineBinding(View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, goes to the base class; slots 1 and 2 are the title and
        // subtitle text views.
        super(null, root, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        TextView button2 = (TextView) bindings[1];
        this.titleText = button2;
        button2.setTag(null);
        TextView button3 = (TextView) bindings[2];
        this.subtitleText = button3;
        button3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is in masks 20, 25 and 26, so the first pass sets the listener and both texts.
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
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object objectObservable, int field) {
        // Slot 0 (title) sets bit 1 here, and slot 1 (subtitle) sets bit 2 in the helper. Other
        // slots, and any field id but 0, return false and schedule nothing.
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
                return onChangeViewModelSubtitle(field);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // str holds the subtitle and stays null when its mask does not match or there is no value.
        String str = null;
        String viewModelTitleGetValue;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        DeviceViewModel viewModel = this.viewModel;
        // 27 is the union of masks 25 and 26. Example: a new subtitle sets bit 2, and 26 & 2 is
        // non-zero, so only the subtitle is re-read and set. 25 & 2 and 20 & 2 are zero.
        if ((27 & flags) != 0) {
            if ((flags & 25) != 0) {
                MutableLiveData<String> title = viewModel != null ? viewModel.title : null;
                // Re-registering slot 0 follows the current model's title live data, or drops the
                // observer when the view model is null.
                updateLiveDataRegistration(0, title);
                if (title == null) {
                    viewModelTitleGetValue = null;
                } else {
                    viewModelTitleGetValue = (String) title.getValue();
                }
            } else {
                viewModelTitleGetValue = null;
            }
            if ((flags & 26) != 0) {
                MutableLiveData<String> subtitle = viewModel != null ? viewModel.subtitle : null;
                updateLiveDataRegistration(1, subtitle);
                if (subtitle != null) {
                    str = (String) subtitle.getValue();
                }
            }
        } else {
            viewModelTitleGetValue = null;
        }
        if ((flags & 20) != 0) {
            // Bit 4 or a full rebind resets the row's click listener, null included.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((flags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((flags & 26) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, str);
        }
    }
}
