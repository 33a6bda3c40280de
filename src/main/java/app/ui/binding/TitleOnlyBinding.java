/*
 * Binds a layout with a LinearLayout root and one title TextView, which is found by its id through
 * sViewIdMap. There are no variables or observed fields, so a binding pass only clears the dirty
 * bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.remote.universal.wifiremote.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TitleOnlyBinding extends TitleTextBinding {

    // Maps R.id.textview_title to binding index 1, so mapBindings finds that view by id and the
    // constructor reads it from bindings[1].
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    private static final Object[] mapBindings(View view) {
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, view, 2, null,
                sViewIdMap);
        return (Object[]) bindings;
    }

    public long dirtyFlags;

    static {
        sViewIdMap.put(R.id.textview_title, 1);
    }

    public TitleOnlyBinding(View view) {
        this(view, mapBindings(view));
    }

    private TitleOnlyBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1]);
        this.dirtyFlags = (long) -1;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flag is what makes
            // hasPendingBindings report false after the pass.
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 means everything is dirty; it replaces the all-ones value set in
            // the constructor.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int observerBitIndex) {
        return false;
    }
}
