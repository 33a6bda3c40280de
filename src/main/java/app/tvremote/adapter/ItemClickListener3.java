/*
 * Routes a click on an Android TV row to AppListAdapter. The position field holds a mode, not a
 * row: 0 selects onItemClick and any other value selects onActionClick. Either callback receives
 * the holder's binding adapter position, read when the click happens.
 */
package app.tvremote.adapter;

import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener {
    public final AndroidTVHolder holder;
    public final AppListAdapter adapter;
    public final int position;

    public ItemClickListener3(AndroidTVHolder androidTVHolder, AppListAdapter appListAdapter, int position) {
        this.position = position;
        this.holder = androidTVHolder;
        this.adapter = appListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                // Read at click time, not at construction, so the value follows the recycled
                // holder; it is passed unchecked, so a detached holder would send
                // RecyclerView.NO_POSITION.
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
