/*
 * Binds a ListStateViewModel and two click listeners to a row made of a close button, a thumbnail
 * icon and a title. Setters and LiveData callbacks only OR bits into dirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads just the
 * LiveData the bits name, re-registers observers for them and pushes the values to the views.
 * invalidateAll sets the full-rebind bit, so the first pass after construction updates every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.ListStateViewModel;
import tv.remote.universal.wifiremote.R;

public final class CloseButtonBindingImpl extends CloseButtonBinding2 {

    /**
     * Pending-change bits. The field starts at -1 (all bits set) until the constructor's
     * invalidateAll narrows it to the full-rebind bit; every read and write happens under
     * synchronized(this).
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public final ImageView iconImageView;
    public final TextView titleText;

    public CloseButtonBindingImpl(View root) {
        // mapBindings fills a four-slot array from the layout's tagged views: slot 0 is the root,
        // 1 the icon, 2 the title and 3 the close button.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private CloseButtonBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageButton) bindings[3]);

        // Each setTag(null) clears the binding tag once the view has been picked up into a slot.
        this.closeImageButton.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.iconImageView = (ImageView) bindings[1];
        this.iconImageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);

        // Lets DataBindingUtil.getBinding(root) find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Dirty bits: 0x1 selected, 0x2 tint, 0x4 selection, 0x8 icon, 0x10 items,
    // 0x20 close listener, 0x40 root listener, 0x100 full rebind.
    @Override
    public final void executeBindings() {
        // The bits are read and cleared in one locked step, so a change flagged while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener clickListenerField = this.clickListenerField;
        View.OnClickListener clickListener = this.clickListener;
        ListStateViewModel viewModel = this.viewModel;
        int intViewModelTint = 0;
        int intViewModelIcon = 0;
        boolean viewModelFlag = false;
        String viewModelItems = null;
        String viewModelSelection = null;
        MutableLiveData releaseIcon = null;
        MutableLiveData releaseFlag = null;
        MutableLiveData releaseSelected = null;
        MutableLiveData releaseItems = null;
        MutableLiveData releaseTint = null;

        // 0x19f is the five LiveData bits plus 0x80 (set when the view model is replaced) and
        // 0x100, so a change to a listener alone (0x20 or 0x40) skips the model reads.
        if ((dirtyFlags & 0x19fL) != 0) {
            // Each block pairs one LiveData bit with 0x80|0x100, so replacing the model or a full
            // rebind re-reads every field. For example, if only selected changed, dirtyFlags is
            // 0x1: 0x1 & 0x181 is nonzero and this block runs, while 0x1 & 0x182 is 0, so the tint
            // block is skipped and the view keeps its tint.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    releaseFlag = viewModel.selected;
                }

                // Registers the observer for local slot 0, or drops it when given null. Passing a
                // new model's LiveData moves the observer off the old one; onFieldChange case 0
                // receives its changes.
                this.updateLiveDataRegistration(0, releaseFlag);
                // safeUnbox turns a missing model or a null value into false, and that false is
                // what setHidden receives.
                viewModelFlag = ViewDataBinding.safeUnbox(releaseFlag != null ? (Boolean) releaseFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    releaseTint = viewModel.tintColor;
                }

                this.updateLiveDataRegistration(1, releaseTint);
                // A null tint becomes 0 through safeUnbox.
                intViewModelTint = ViewDataBinding.safeUnbox(releaseTint != null ? (Integer) releaseTint.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    releaseSelected = viewModel.selection;
                }

                this.updateLiveDataRegistration(2, releaseSelected);
                // If there is no model or no value, selection stays null and loadThumbnail
                // receives null.
                if (releaseSelected != null) {
                    viewModelSelection = (String) releaseSelected.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    releaseIcon = viewModel.icon;
                }

                this.updateLiveDataRegistration(3, releaseIcon);
                intViewModelIcon = ViewDataBinding.safeUnbox(releaseIcon != null ? (Integer) releaseIcon.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    releaseItems = viewModel.items;
                }

                this.updateLiveDataRegistration(4, releaseItems);
                if (releaseItems != null) {
                    viewModelItems = (String) releaseItems.getValue();
                }
            }
        }

        // The close button's listener is reapplied only when setClickListener ran (0x20) or on a
        // full rebind; the root listener uses 0x140 in the same way.
        if ((dirtyFlags & 0x120L) != 0) {
            this.closeImageButton.setOnClickListener(clickListenerField);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The icon LiveData sets the close button's image, not iconImageView.
            ViewBindings.setImageResource(this.closeImageButton, intViewModelIcon);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // iconImageView gets both a thumbnail for the selection string and a tinted rounded
            // background. The two calls are guarded by separate bits, so either one can update
            // alone.
            ViewBindings.loadThumbnail(this.iconImageView, viewModelSelection);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindings.setRoundedBackground(this.iconImageView, intViewModelTint, 0f);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // titleText takes its text from items and its hidden flag from selected.
            TextViewBindingAdapter.setText(this.titleText, viewModelItems);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindings.setHidden(this.titleText, viewModelFlag);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The bits are replaced, not ORed: 0x100 alone matches every mask in executeBindings.
            dirtyFlags = 0x100;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until an executeBindings pass has consumed the bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. Id 10 goes through setClickListener, so both paths share one setter.
        boolean variableSet = true;
        if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (1 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                // 0x40 rebinds only the root layout's listener.
                dirtyFlags |= 0x40;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (23 == variableId) {
            this.viewModel = (ListStateViewModel) variable;
            synchronized (this) {
                // 0x80 is in every LiveData mask, so a new model re-reads all five fields and
                // re-registers their observers.
                dirtyFlags |= 0x80;
            }
            notifyPropertyChanged(23);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 selected, 1 tint, 2
        // selection, 3 icon, 4 items. LiveData changes arrive with fieldId 0, and returning true
        // makes the base class schedule a rebind; any other fieldId is ignored.
        switch (localFieldId) {
            case 0: {
                MutableLiveData viewModelSelected = (MutableLiveData) object;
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
                MutableLiveData viewModelTint = (MutableLiveData) object;
                return onChangeViewModelT(fieldId);
            }
            case 2: {
                MutableLiveData viewModelSelection = (MutableLiveData) object;
                return onChangeViewModelC(fieldId);
            }
            case 3: {
                MutableLiveData viewModelIcon = (MutableLiveData) object;
                return onChangeViewModelI(fieldId);
            }
            case 4: {
                MutableLiveData viewModelItems = (MutableLiveData) object;
                return onChangeViewModelItems(fieldId);
            }
        }
        return false;
    }

    /**
     * The items bit 0x10 makes the next pass reset titleText's text.
     */
    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * The tint slot sets 0x2, which refreshes iconImageView's background.
     */
    public final boolean onChangeViewModelT(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * The icon slot sets 0x8, which refreshes the close button's image.
     */
    public final boolean onChangeViewModelI(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * The selection slot sets 0x4, which reloads the thumbnail.
     */
    public final boolean onChangeViewModelC(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // This goes into clickListenerField, the close button's listener; clickListener belongs to
        // the root layout.
        this.clickListenerField = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        // Notifies with id 10, the same id that setVariable routes here.
        notifyPropertyChanged(10);
        requestRebind();
    }
}
