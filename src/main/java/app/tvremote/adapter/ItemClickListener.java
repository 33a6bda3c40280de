/*
 * Forwards a click on an app row to one of two adapter callbacks, chosen by mode. Mode 0 calls
 * onItemClick and any other mode calls onActionClick, each with the holder's current adapter
 * position.
 */
package app.tvremote.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements android.view.View.OnClickListener {
    public final AppListAdapter host;

    public final LgAppViewHolder holder;

    public final int mode;
    public ItemClickListener(LgAppViewHolder holder, AppListAdapter host, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.host = host;
    }
    @Override
    public final void onClick(View view) {
        AppListAdapter adapter = this.host;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (mode) {
            case 0: {
                // The position is read at click time, so it follows items that moved since
                // binding. It is RecyclerView.NO_POSITION (-1) when the holder has no current
                // position.
                Integer position = viewHolder.getBindingAdapterPosition();
                var onItemClick = adapter.onItemClick;
                onItemClick.invoke(position);
                return;
            }
            default: {
                Integer position = viewHolder.getBindingAdapterPosition();
                var onActionClick = adapter.onActionClick;
                onActionClick.invoke(position);
                return;
            }
        }
    }
}
