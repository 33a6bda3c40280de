/*
 * Shows the first value of a SelectionViewModel as a card's title and attaches the click listener
 * to the card container. Bit 1 marks the observed live data, 2 the click listener, 4 the view
 * model and 8 a full rebind. executeBindings takes and clears these bits under the lock, then
 * applies mask 13 to the title and mask 10 to the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import tv.remote.universal.wifiremote.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.SelectionViewModel;

public final class CardTextBinding extends CardBinding {
    public static final SparseIntArray directSparseArray;

    public final ConstraintLayout container;

    public final TextView title;

    // One bit per observed live data field or variable that needs rebinding.
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        directSparseArray = sparseArray;
        // card_view is found by id into slot 2, so mapBindings gets three slots though only slots
        // 0 and 1 become fields.
        sparseArray.put(R.id.card_view, 2);
    }

    public CardTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, directSparseArray));
    }

    // Takes the views looked up once from the root so they can be handed to the super constructor.
    private CardTextBinding(View root, Object[] bindings) {
        super(null, root);
        ConstraintLayout framelayout = (ConstraintLayout) bindings[0];
        this.container = framelayout;
        framelayout.setTag(null);
        TextView textview = (TextView) bindings[1];
        this.title = textview;
        textview.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is in both masks 13 and 10, so a full rebind sets both the title and the listener.
            this.dirtyFlags = 8;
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
        // Only slot 0 with field id 0 sets bit 1; returning true lets the base class schedule the
        // rebind.
        if (index != 0) {
            return false;
        }
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        String viewModelFirstGetValue = null;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        SelectionViewModel viewModel = this.viewModel;
        // Example: a new first value sets bit 1, and 13 & 1 is non-zero, so the title is re-read.
        // 10 & 1 is zero, so the listener is left as is. A null view model or value leaves the
        // title text null.
        if ((flags & 13) != 0) {
            MutableLiveData<String> first = viewModel != null ? viewModel.first : null;
            // Re-registering slot 0 follows the current model's live data, or stops observing when
            // there is none.
            updateLiveDataRegistration(0, first);
            if (first != null) {
                viewModelFirstGetValue = (String) first.getValue();
            }
        }
        if ((flags & 10) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((flags & 13) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelFirstGetValue);
        }
    }
}
