/*
 * Routes a click on a Fire TV row to AppListAdapter. The position field acts as a mode: 0 calls
 * onItemClick and anything else calls onActionClick, each with the holder's current binding
 * adapter position.
 */
package app.tvremote.adapter;

import android.view.View;

public final class ItemClickListener4 implements View.OnClickListener {
    public final FireTvAppViewHolder holder;
    public final AppListAdapter adapter;
    public final int position;

    public ItemClickListener4(FireTvAppViewHolder fireTvAppViewHolder, AppListAdapter appListAdapter, int position) {
        this.position = position;
        this.holder = fireTvAppViewHolder;
        this.adapter = appListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                // Taken from the holder when the click fires. No NO_POSITION check happens here,
                // so the callbacks must cope with -1.
                Integer bindingAdapterPosition = this.holder.getBindingAdapterPosition();
                this.adapter.onItemClick.invoke(bindingAdapterPosition);
                return;
            default:
                Integer actionPosition = this.holder.getBindingAdapterPosition();
                this.adapter.onActionClick.invoke(actionPosition);
                return;
        }
    }
}
