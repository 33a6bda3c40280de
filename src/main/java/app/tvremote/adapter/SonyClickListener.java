/*
 * Click listener for the two tap targets of a SonyAppViewHolder: mode 0 sends the holder's binding
 * adapter position, read at click time, to onItemClick, and every other mode sends it to
 * onActionClick.
 */
package app.tvremote.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SonyClickListener implements View.OnClickListener {

    public final int mode;
    public final SonyAppViewHolder holder;
    public final AppListAdapter listener;

    public SonyClickListener(SonyAppViewHolder holder, AppListAdapter listener, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AppListAdapter listCallbacks = listener;
        RecyclerView.ViewHolder viewHolder = holder;
        // Label order does not change dispatch: 0 selects case 0 and any other value takes
        // default, whose break keeps it from falling into case 0 written below it.
        switch (mode) {
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listCallbacks, "this$1");
                Integer position = viewHolder.getBindingAdapterPosition();
                listCallbacks.onActionClick.invoke(position);
                break;
            }
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listCallbacks, "this$1");
                Integer position = viewHolder.getBindingAdapterPosition();
                listCallbacks.onItemClick.invoke(position);
            }
        }
    }
}
