/*
 * Keeps a row of close button, icon and caption in step with a FavoriteViewModel's live data and
 * two click listeners. Setters and live data callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears the bits under the object lock, reads each
 * changed value and touches only the views whose masks match. Bits 1, 2, 4, 8 and 16 stand for the
 * five observed live data slots, 32 and 64 for the back and row listeners, 128 for the view model
 * and 256 for a full rebind, so every live data mask includes both 128 and 256.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import tv.remote.universal.wifiremote.R;

import app.bindingadapters.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.FavoriteViewModel;

public final class ButtonRowBinding extends CloseButtonBinding {
    public final TextView caption;

    public final ConstraintLayout container;

    public final ImageView icon;

    // One bit per observed live data field or variable that needs rebinding.
    public long dirtyFlags = -1;

    public ButtonRowBinding(View root) {
        // mapBindings collects the four tagged views under root into slots 0 to 3 in one pass, and
        // the private constructor unpacks them.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    // Takes the views looked up once from the root so they can be handed to the super constructor.
    private ButtonRowBinding(View root, Object[] bindings) {
        // Slot 3 is the close button, handed up so the inherited closeButton field is set before
        // this body runs.
        super(null, root, (ImageButton) bindings[3]);
        // mapBindings has already found these views by their binding tags, so each tag is cleared
        // once the view is stored.
        this.closeButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        ImageView buttonVar = (ImageView) bindings[1];
        this.icon = buttonVar;
        buttonVar.setTag(null);
        TextView button2 = (TextView) bindings[2];
        this.caption = button2;
        button2.setTag(null);
        // Storing this under R.id.dataBinding lets DataBindingUtil.getBinding find this binding
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is in every mask executeBindings tests, so a full rebind updates all views and
            // re-registers all five live data slots. Assigning instead of OR-ing drops narrower
            // pending bits, which 256 already covers.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left since the last executeBindings means the views are out of date.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false so the caller learns this layout does not use them. Id
        // 10 goes through setBackClickListener so that its bit and notification stay the same as a
        // direct call.
        boolean variableSet = true;
        if (10 == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (1 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                // Bit 64 is tested only by the row container's listener mask 320.
                this.dirtyFlags |= 64;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (23 == variableId) {
            this.viewModel = (FavoriteViewModel) variable;
            synchronized (this) {
                // Bit 128 is in all five live data masks, so a new view model re-reads and
                // re-registers every observed value, moving observation off the old model's live
                // data.
                this.dirtyFlags |= 128;
            }
            notifyPropertyChanged(23);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int index, Object objectObservable, int field) {
        // index is the slot given to updateLiveDataRegistration, and only field id 0 marks a bit.
        // Returning true lets the base class schedule a rebind. Slot 0 (starred) sets bit 1 here;
        // slots 1 to 4 go to helpers that set bits 2, 8, 4 and 16 in that order.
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
                return onChangeViewModelTrial(field);
            case 2:
                return onChangeViewModelMonthly(field);
            case 3:
                return onChangeViewModelLifetime(field);
            case 4:
                return onChangeViewModelReasons(field);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        boolean viewModelStarredGetValue;
        int viewModelTintColorGetValue;
        int viewModelLifetimeGetValue;
        int viewModelTrialGetValue;
        String viewModelReasonsGetValue;
        long flags;
        // Copying and zeroing the flags under the lock means a change arriving while views are
        // being set adds fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same listeners and
        // view model.
        View.OnClickListener backClickListener = this.backClickListener;
        View.OnClickListener actionClickListener = this.clickListener;
        FavoriteViewModel viewModel = this.viewModel;
        // 415 is the union of the five live data masks. If none match, the else branch supplies
        // defaults and no live data is read.
        if ((415 & flags) != 0) {
            if ((385 & flags) != 0) {
                MutableLiveData<Boolean> starred = viewModel != null ? viewModel.starred : null;
                // Re-registering slot 0 with the current live data moves observation to it, or
                // clears it when the view model is null. safeUnbox then turns a missing value into
                // false.
                updateLiveDataRegistration(0, starred);
                viewModelStarredGetValue = ViewDataBinding.safeUnbox(starred != null ? (Boolean) starred.getValue() : null);
            } else {
                viewModelStarredGetValue = false;
            }
            if ((386 & flags) != 0) {
                MutableLiveData<Integer> tintColor = viewModel != null ? viewModel.tintColor : null;
                updateLiveDataRegistration(1, tintColor);
                viewModelTintColorGetValue = ViewDataBinding.safeUnbox(tintColor != null ? (Integer) tintColor.getValue() : null);
            } else {
                viewModelTintColorGetValue = 0;
            }
            // Example: when only the count live data changes, slot 2 reports, bit 4 is set and
            // flags is 4. 415 & 4 and 388 & 4 are non-zero, so count is read, while 385, 386, 392
            // and 400 give zero and those values keep their defaults.
            if ((388 & flags) != 0) {
                MutableLiveData<Integer> lifetime = viewModel != null ? viewModel.count : null;
                updateLiveDataRegistration(2, lifetime);
                viewModelLifetimeGetValue = ViewDataBinding.safeUnbox(lifetime != null ? (Integer) lifetime.getValue() : null);
            } else {
                viewModelLifetimeGetValue = 0;
            }
            if ((392 & flags) != 0) {
                MutableLiveData<Integer> trial = viewModel != null ? viewModel.starIcon : null;
                updateLiveDataRegistration(3, trial);
                viewModelTrialGetValue = ViewDataBinding.safeUnbox(trial != null ? (Integer) trial.getValue() : null);
            } else {
                viewModelTrialGetValue = 0;
            }
            // The string is passed through as is, so a null view model or value gives null caption
            // text.
            if ((flags & 400) != 0) {
                MutableLiveData<String> reasons = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(4, reasons);
                if (reasons == null) {
                    viewModelReasonsGetValue = null;
                } else {
                    viewModelReasonsGetValue = (String) reasons.getValue();
                }
            } else {
                viewModelReasonsGetValue = null;
            }
        } else {
            viewModelLifetimeGetValue = 0;
            viewModelStarredGetValue = false;
            viewModelTintColorGetValue = 0;
            viewModelTrialGetValue = 0;
            viewModelReasonsGetValue = null;
        }
        // Each view update below uses the same mask as the read above it, so defaults for unread
        // values are never written to a view by a partial pass.
        if ((flags & 288) != 0) {
            this.closeButton.setOnClickListener(backClickListener);
        }
        if ((flags & 392) != 0) {
            // The starIcon value from slot 3 is applied as an image resource on the close button,
            // not on the icon.
            ViewBindings.setImageResource(this.closeButton, viewModelTrialGetValue);
        }
        if ((flags & 320) != 0) {
            this.container.setOnClickListener(actionClickListener);
        }
        if ((flags & 388) != 0) {
            ImageView view = this.icon;
            // The count value from slot 2 becomes the icon's image resource; the Kotlin check
            // throws if the view is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            view.setImageResource(viewModelLifetimeGetValue);
        }
        if ((flags & 386) != 0) {
            // The tint colour from slot 1 sets the icon's rounded background, with 0.0f as the
            // last argument; a missing value gives colour 0.
            ViewBindings.setRoundedBackground(this.icon, viewModelTintColorGetValue, 0.0f);
        }
        if ((flags & 400) != 0) {
            TextViewBindingAdapter.setText(this.caption, viewModelReasonsGetValue);
        }
        if ((flags & 385) != 0) {
            // Caption visibility follows starred from slot 0; with no view model starred is false.
            ViewBindings.setHidden(this.caption, viewModelStarredGetValue);
        }
    }

    /**
     * Stores the listener and sets bit 32, which only the close button's mask 288 tests, then
     * notifies id 10 and requests a rebind.
     */
    @Override
    public final void setBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * Slot 4, the loading string shown in the caption, sets bit 16, which mask 400 reads.
     */
    public final boolean onChangeViewModelReasons(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 1, the tint colour of the icon background, sets bit 2, which mask 386 reads.
     */
    public final boolean onChangeViewModelTrial(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 3, the star icon on the close button, sets bit 8, which mask 392 reads.
     */
    public final boolean onChangeViewModelLifetime(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 2, the count used as the icon image, sets bit 4, which mask 388 reads.
     */
    public final boolean onChangeViewModelMonthly(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
}
