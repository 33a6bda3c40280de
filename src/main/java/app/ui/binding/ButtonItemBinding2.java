/*
 * Binds one button item to a ThemeViewModel: six LiveData values feed an image button, an icon
 * view and a label, and two click listeners go to the button and the root layout. A LiveData
 * change or a setter only ORs a bit into dirtyFlags and asks for a rebind. executeBindings later
 * swaps the flags out under the lock and redoes only the views whose mask hits a set bit. Bits 0x1
 * to 0x20 match the local field ids 0 to 5 used by updateLiveDataRegistration and onFieldChange,
 * 0x40 and 0x80 mark the listeners, and 0x200 marks a full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindingadapters.ViewBindings;
import app.viewmodel.ThemeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import tv.remote.universal.wifiremote.R;

public final class ButtonItemBinding2 extends ImageButtonBinding2 {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView labelText;

    public ButtonItemBinding2(View rootView) {
        // mapBindings fills a 4-slot array from the inflated layout, with the root at index 0 and
        // the ImageButton at index 3.
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 4, null, null));
    }

    private ButtonItemBinding2(View rootView, Object[] bindings) {
        super(null, rootView, (ImageButton) bindings[3]);
        // The tags were only needed to locate the views, so each is cleared once its view is
        // captured; the root then stores this binding under R.id.dataBinding, and invalidateAll
        // schedules the first full pass.
        imageButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        labelText = (TextView) bindings[2];
        labelText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a change that lands during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final android.view.View.OnClickListener boundClickListener = this.boundClickListener;
        final android.view.View.OnClickListener clickListener = this.itemClickListener;
        final ThemeViewModel viewModel = this.viewModel;
        int fIconInt0 = 0;
        int iconInt0TextColorInt0BackgroundColorInt0 = 0;
        boolean fIsEmptyBoolean = false;
        java.lang.String selectedTitle = null;
        Integer selectedItem = null;
        java.lang.String backgroundText = null;
        // 0x33f is the union of every LiveData mask below; when none of them is hit, nothing is
        // read and the locals keep their defaults.
        if ((0x33fL & flags) != 0L) {
            // selectedTitle and selectedItem share one mask because the icon view needs both. For
            // example, a title change sets 0x1, 0x309 & 0x1 is nonzero, so both values are re-read
            // and re-registered while the 0x302, 0x304, 0x310 and 0x320 blocks are skipped.
            if ((0x309L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData selectedTitleObj = (viewModel != null) ? viewModel.selectedTitle : null;
                final androidx.lifecycle.MutableLiveData selectedItemObj = (viewModel != null) ? viewModel.selectedItem : null;
                // Registers the current LiveData under ids 0 and 3 so later changes reach
                // onFieldChange; with a null view model, null is passed and that id stops being
                // observed.
                updateLiveDataRegistration(0, selectedTitleObj);
                updateLiveDataRegistration(3, selectedItemObj);
                selectedTitle = (selectedTitleObj != null) ? (java.lang.String) selectedTitleObj.getValue() : null;
                selectedItem = (selectedItemObj != null) ? (Integer) selectedItemObj.getValue() : null;
            }
            if ((0x302L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData selectedObj = (viewModel != null) ? viewModel.selected : null;
                updateLiveDataRegistration(1, selectedObj);
                final Boolean selectedResult = (selectedObj != null) ? (Boolean) selectedObj.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value leaves this flag false.
                fIsEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectedResult);
            }
            if ((0x304L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData textColorObj = (viewModel != null) ? viewModel.textColor : null;
                updateLiveDataRegistration(2, textColorObj);
                final Integer textColorResult = (textColorObj != null) ? (Integer) textColorObj.getValue() : null;
                // A null colour becomes 0 through safeUnbox.
                iconInt0TextColorInt0BackgroundColorInt0 = androidx.databinding.ViewDataBinding.safeUnbox(textColorResult);
            }
            if ((0x310L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData iconObj = (viewModel != null) ? viewModel.icon : null;
                updateLiveDataRegistration(4, iconObj);
                final Integer iconResult = (iconObj != null) ? (Integer) iconObj.getValue() : null;
                fIconInt0 = androidx.databinding.ViewDataBinding.safeUnbox(iconResult);
            }
            if ((0x320L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData backgroundObj = (viewModel != null) ? viewModel.background : null;
                updateLiveDataRegistration(5, backgroundObj);
                // Unlike the other reads, a null LiveData leaves backgroundText null rather than a
                // default, and setText then receives null.
                if (backgroundObj != null) {
                    backgroundText = (java.lang.String) backgroundObj.getValue();
                }
            }
        }

        // 0x40 is raised by setBoundClickListener, so the button listener is re-applied only after
        // it changes or on a full rebind.
        if ((0x240L & flags) != 0L) {
            imageButton.setOnClickListener(boundClickListener);
        }
        if ((0x310L & flags) != 0L) {
            ViewBindings.setImageResourceBinding(imageButton, fIconInt0);
        }
        // The root layout's listener has its own bit, 0x80, and is otherwise applied only on a
        // full rebind.
        if ((0x280L & flags) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((0x309L & flags) != 0L) {
            ImageView view = iconView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "imageView");
            // Loads the image from the given source when there is one, else shows the resource.
            if (selectedTitle != null && selectedTitle.length() != 0) {
                // DiskCacheStrategy.ALL keeps both the original and the decoded image in Glide's
                // disk cache for later loads of the same source.
                Glide.with(view.getContext()).load(selectedTitle).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            } else {
                // A null selectedItem falls back to resource id 0.
                view.setImageResource(selectedItem != null ? selectedItem.intValue() : 0);
            }
        }
        if ((0x304L & flags) != 0L) {
            ViewBindings.setRoundedBackground(iconView, iconInt0TextColorInt0BackgroundColorInt0, 0.0F);
        }
        if ((0x320L & flags) != 0L) {
            TextViewBindingAdapter.setText(labelText, backgroundText);
        }
        if ((0x302L & flags) != 0L) {
            ViewBindings.setHidden(labelText, fIsEmptyBoolean);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x200 left by invalidateAll, means a pass is still
            // pending.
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
            dirtyFlags = 512L;
        }
        // 512 is 0x200, which every mask in executeBindings contains; requestRebind schedules that
        // pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id that setBoundClickListener announces; any
        // other id returns false so the caller knows the value was not taken here.
        if (10 == variableId) {
            setBoundClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and fieldId 0 means the
        // whole value changed. Each case ORs the matching bit; for example, id 4 (icon) sets 0x10.
        // Other fieldIds and unknown ids change nothing and return false.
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
        case 3 :
            return onChangeFieldFour(fieldId);
        case 4 :
            return onChangeFieldFive(fieldId);
        case 5 :
            return onChangeFieldSix(fieldId);
        }
        return false;
    }

    @Override
    public final void setBoundClickListener(View.OnClickListener clickListener) {
        // The field is written before the bit is raised, so the pass that requestRebind triggers
        // reads the new listener.
        this.boundClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * Id 5 (background) maps to 0x20, which only the label text uses.
     */
    public final boolean onChangeFieldSix(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 2 (textColor) maps to 0x4, which only the icon's rounded background uses.
     */
    public final boolean onChangeFieldThree(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFieldFive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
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

    public final boolean onChangeFieldFour(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
