/*
 * Binds the layout inflated from activity_list_device and shows or hides its message view and
 * title from two Boolean LiveData of a ToggleViewModel. messageVisible is watched in slot 0 and
 * titleVisible in slot 1; a change sets bit 1 or 2, and executeBindings then updates only the
 * matching view unless a wider bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ToggleViewModel;

import tv.remote.universal.wifiremote.R;

public final class RemoteListBinding extends BaseRemoteListBinding {

    /**
     * Indexes 3 to 8 are found by id; 0 to 2 come from binding tags.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final TextView titleView;


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.textview_title, 3);
        sparseIntArray.put(R.id.btn_close, 4);
        sparseIntArray.put(R.id.progress_bar, 5);
        sparseIntArray.put(R.id.layout_searching, 6);
        sparseIntArray.put(R.id.recycler_view, 7);
        sparseIntArray.put(R.id.layout_ads, 8);
    }

    /** Inflates activity_list_device and binds it. */
    public static RemoteListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root view itself.
        return new RemoteListBinding(inflater.inflate(R.layout.activity_list_device, null, false));
    }

    public RemoteListBinding(View view) {
        // 9 slots: three tagged views and six mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, VIEW_IDS));
    }

    private RemoteListBinding(View view, Object[] bindings) {
        // The superclass receives the close button, the ads layout, the RecyclerView and
        // bindings[2], the only TextView it takes.
        super(null, view, (ImageButton) bindings[4], (LinearLayout) bindings[8], (RecyclerView) bindings[7], (TextView) bindings[2]);
        LinearLayout searchingLayout = (LinearLayout) bindings[6];
        ProgressBar progressBar = (ProgressBar) bindings[5];
        TextView headerText = (TextView) bindings[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        // titleView is bindings[1], a tagged view, not the textview_title at index 3.
        this.titleView = textView;
        textView.setTag(null);
        this.messageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        int visibility = 0;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Snapshot and clear under the lock so a change during the pass is kept for the next
            // one.
            this.dirtyFlags = 0L;
        }
        ToggleViewModel toggleViewModel = this.viewModel;
        int visibilityEx = 0;
        if ((j & 15) != 0) {
            boolean state = false;
            // 13 is 1, 4 and 8: messageVisible changed, or a wider rebind.
            if ((j & 13) != 0) {
                MutableLiveData liveData = null;
                if (toggleViewModel != null) {
                    liveData = toggleViewModel.messageVisible;
                }
                this.updateLiveDataRegistration(0, liveData);
                state = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if ((j & 13) != 0) {
                    j |= state ? 128 : 64;
                }
                // true gives 0 (View.VISIBLE); false, null or no model gives 8 (View.GONE).
                visibilityEx = state ? 0 : 8;
            }
            // 14 is 2, 4 and 8 for titleVisible.
            if ((j & 14) != 0) {
                MutableLiveData liveData = null;
                if (toggleViewModel != null) {
                    liveData = toggleViewModel.titleVisible;
                }
                this.updateLiveDataRegistration(1, liveData);
                state = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if ((j & 14) != 0) {
                    j |= state ? 32 : 16;
                }
                visibility = state ? 0 : 8;
            }
        }
        // Each view is set only when its own mask matches, so a message change leaves the title
        // alone.
        if ((j & 14) != 0) {
            this.titleView.setVisibility(visibility);
        }
        if ((j & 13) != 0) {
            this.messageView.setVisibility(visibilityEx);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is in both masks, so the next pass sets both views.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // fieldId 0 is a value change: slot 0 sets bit 1 directly, slot 1 goes through
        // onStateChanged for bit 2; true schedules a rebind.
        switch (localFieldId) {
            case 0:
                boolean state = false;
                LiveData liveData = (LiveData)obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    state = true;
                }
                return state;
            case 1:
                LiveData liveData2 = (LiveData)obj;
                return this.onStateChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 1 handler for titleVisible; any fieldId but 0 is ignored.
     */
    public final boolean onStateChanged(int id) {
        boolean state = false;
        if (id == 0) {
            state = true;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        }
        return state;
    }

}
