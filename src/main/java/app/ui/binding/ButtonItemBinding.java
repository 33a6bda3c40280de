/*
 * Binds one list row to a ListViewModel. The header text goes into titleView, the icon resource id
 * into the inherited closeButton, and the subtitle string into imageView as an image URL. Two
 * click listeners go onto closeButton and the row layout. Each observed input owns one bit of
 * dirtyFlags: the change callbacks and setClickListener set bits and ask for a rebind, and
 * executeBindings later takes and clears the whole set under the object lock. Only views whose
 * bits are set are touched, and the three LiveData values are registered again by slot so their
 * changes come back through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.ViewBindings;
import app.viewmodel.ListViewModel;
import tv.remote.universal.wifiremote.R;

public final class ButtonItemBinding extends ImageButtonImageBinding {

    /**
     * Maps R.id.card_view to slot 4 of the array mapBindings returns, which is how the constructor
     * finds the card view.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_view, 4);
    }

    public final RelativeLayout rootLayout;
    public final TextView titleView;
    // One bit per observed value; 0x40 forces every binding to be refreshed
    public long dirtyFlags = -1;

    public ButtonItemBinding(View root) {
        // Gathers five views, slots 0 to 4, into one array so the private constructor can hand
        // slots 3 and 1 to the superclass before any field here is set.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null,viewIdMap));
    }

    private ButtonItemBinding(View root, Object[] components) {
        // Slot 3 (the ImageButton) and slot 1 (the ImageView) go to the superclass, which is why
        // the lines below can already clear tags on the inherited closeButton and imageView.
        super(null, root, (ImageButton) components[3], (ImageView) components[1]);
        final CardView cardView = (CardView) components[4];

        this.closeButton.setTag(null);
        this.imageView.setTag(null);
        rootLayout = (RelativeLayout) components[0];
        rootLayout.setTag(null);
        titleView = (TextView) components[2];
        titleView.setTag(null);

        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return
        // this object later.
        root.setTag(R.id.dataBinding, this);
        // Runs last so the first pass, with bit 0x40, sees every view field assigned.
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
            // Replaces the flags rather than ORing them: 0x40 is in every mask in executeBindings,
            // so the next pass refreshes all five view bindings whatever the other bits were.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 is the only variable accepted, and setClickListener announces the same id. A value
        // of another type fails the cast here, while null is stored as is.
        if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // header, 1 is subtitle and 2 is icon, marking bits 0x1, 0x2 and 0x4. Only fieldId 0, a
        // change of the whole value, marks a bit, and a true return makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData header = (androidx.lifecycle.MutableLiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                androidx.lifecycle.MutableLiveData subtitle = (androidx.lifecycle.MutableLiveData) observable;
                return onChangeViewModelSubtitle(fieldId);
            case 2 :
                androidx.lifecycle.MutableLiveData icon = (androidx.lifecycle.MutableLiveData) observable;
                return onChangeViewModelIcon(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIcon(int fieldId) {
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
        // The local copy shadows the field. The flags are taken and zeroed in one locked step, so
        // a change arriving during this pass sets a fresh bit for the next pass instead of being
        // lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelHeaderGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelHeader = null;
        Integer viewModelIconGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelIcon = null;
        String viewModelSubtitleGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelSubtitle = null;

        View.OnClickListener clickListener = this.clickListener;
        View.OnClickListener closeClickListener = this.itemClickListener;
        ListViewModel viewModel = this.viewModel;

        // Stays 0 when the icon branch is skipped; the icon is applied only under that same mask,
        // so this 0 is then never used.
        int viewModelIconGetValueJavaLangObjectNull = 0;

        // 0x67 is the union of the three value masks below: 0x40, 0x20 and bits 0x1, 0x2, 0x4. For
        // example, flags 0x2 from a subtitle change pass this test, fail 0x61 and 0x64, and reread
        // only the subtitle.
        if ((dirtyFlags & 0x67L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                // A null viewModel leaves the LiveData null; registering null drops that slot's
                // observer, and the views then get null or 0.
                if (viewModel != null) {
                    viewModelHeader = viewModel.header;
                }
                // Registering under slot 0 routes later header changes to case 0 of onFieldChange.
                // This is redone on each pass so a replaced viewModel or LiveData is followed.
                updateLiveDataRegistration(0, viewModelHeader);


                if (viewModelHeader != null) {
                    viewModelHeaderGetValue = (String) viewModelHeader.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = (String) viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelIcon = viewModel.icon;
                }
                updateLiveDataRegistration(2, viewModelIcon);


                if (viewModelIcon != null) {
                    viewModelIconGetValue = (Integer) viewModelIcon.getValue();
                }


                // safeUnbox turns a null icon into 0.
                viewModelIconGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconGetValue);
            }
        }
        // 0x8 is set by setClickListener; 0x40 also applies the listener on a full refresh.
        if ((dirtyFlags & 0x48L) != 0) {

            this.closeButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Applied under the same mask that read the icon, so a pass for the subtitle alone
            // leaves the button image as it was.
            ViewBindings.setImageResource(this.closeButton, viewModelIconGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The subtitle string goes to loadImageFromUrl on imageView, not to a text view.
            ViewBindings.loadImageFromUrl(this.imageView, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Bit 0x10 applies itemClickListener to the whole row.
            this.rootLayout.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null header or a null viewModel passes null as the text.
            TextViewBindingAdapter.setText(this.titleView, viewModelHeaderGetValue);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the bit is set so the next executeBindings reads the new
        // listener. requestRebind then schedules that pass.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
