/*
 * Binds a header layout to a HeaderViewModel: the model's title and url LiveData fill two text
 * views, and a click listener goes on the root layout, with the logo image passed up to
 * LogoBinding. Each change only sets a bit in pendingFlags under the instance lock and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. Bit 1 follows the url, bit 2 the title and bit 16 a full rebind; by the masks, bit 4
 * drives the listener and bit 8 both texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.HeaderViewModel;

import tv.remote.universal.wifiremote.R;

public final class HeaderBinding extends LogoBinding {

    /**
     * Puts the logo's view id into slot 3 of the array mapBindings fills; slots 0 to 2, the root
     * and the two text views, are found by their tags.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 16.
     */
    public long pendingFlags = -1L;

    public final RelativeLayout rootLayout;

    public final TextView titleView;
    public final TextView subtitleView;

    static {
        viewIdsMap.put(R.id.imageview_logo, 3);
    }

    public HeaderBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdsMap));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private HeaderBinding(View view, Object[] objs) {
        super(null, view, (ImageView) objs[3]);

        this.rootLayout = (RelativeLayout) objs[0];
        this.rootLayout.setTag(null);

        this.titleView = (TextView) objs[1];
        this.titleView.setTag(null);

        this.subtitleView = (TextView) objs[2];
        this.subtitleView.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from that view.
        view.setTag(R.id.dataBinding, this);
        // Queues the first full pass, so both texts and the listener are applied on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        boolean wasChanged = false;
        switch (index) {
            case 0:
                MutableLiveData subtitleData = (MutableLiveData) object;
                // Field id 0 means the LiveData's whole value changed; returning true makes the
                // base class schedule a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1L;
                    }
                    return true;
                }
                break;

            case 1:
                MutableLiveData titleData = (MutableLiveData) object;
                return onChangeHeaderModelTitle(fieldId);
        }

        return wasChanged;
    }

    public final boolean onChangeHeaderModelTitle(int state) {
        if (state == 0) {
            synchronized (this) {
                this.pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String subheader = null;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a change that arrives while
            // the views update sets a fresh bit for the next pass and is not lost.
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        View.OnClickListener listener = this.clickListener;
        HeaderViewModel model = this.viewModel;
        String header = null;

        // Example: if only the title changed, flags is 2, so 27 and 26 match but 25 does not; the
        // url is neither re-read nor re-registered, and the subtitle keeps its text.
        if ((27L & flags) != 0L) {
            // 25 is 1, 8 and 16, so only url changes or a rebind re-read the url, shown as the subtitle.
            if ((25L & flags) != 0L) {
                MutableLiveData subheaderState = model != null ? model.url : null;
                // Re-registering slot 0 on each read keeps onFieldChange's index 0 tied to
                // whichever url LiveData the current model holds.
                updateLiveDataRegistration(0, subheaderState);
                subheader = subheaderState != null ? (String) subheaderState.getValue() : null;
            }

            if ((26L & flags) != 0L) {
                MutableLiveData headerState = model != null ? model.title : null;
                updateLiveDataRegistration(1, headerState);
                header = headerState != null ? (String) headerState.getValue() : null;
            }
        }

        // 20 is 4 and 16: no LiveData carries the listener, so only bit 4 or a full rebind
        // re-applies it.
        if ((20L & flags) != 0L) {
            this.rootLayout.setOnClickListener(listener);
        }

        if ((26L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, header);
        }

        if ((25L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subheader);
        }
    }
}
