/*
 * One listener class serves both tap targets of a ListItemViewHolder row: mode 0 forwards the
 * holder's binding adapter position to the adapter's onItemClick, and any other mode forwards it
 * to onActionClick. The position is read at click time, not at construction, so it follows the row
 * after items move.
 */
package app.tvremote.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener2 implements View.OnClickListener {

    public final int mode;
    public final ListItemViewHolder holder;
    public final AppListAdapter listener;

    public ItemClickListener2(ListItemViewHolder holder, AppListAdapter listener, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AppListAdapter listCallbacks = listener;
        RecyclerView.ViewHolder viewHolder = holder;
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listCallbacks, "this$1");
                // The value is passed on unchanged, including NO_POSITION (-1) when the holder has
                // no adapter position, so both callbacks must accept -1.
                Integer position = viewHolder.getBindingAdapterPosition();
                listCallbacks.onItemClick.invoke(position);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listCallbacks, "this$1");
                Integer position = viewHolder.getBindingAdapterPosition();
                listCallbacks.onActionClick.invoke(position);
                return;
            }
        }
    }
}
