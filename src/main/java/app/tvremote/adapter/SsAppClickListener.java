/*
 * Sends taps on an app card to the adapter. Kind 0 calls onItemClick, and any other kind calls
 * onActionClick; both pass the holder's binding adapter position.
 */
package app.tvremote.adapter;

import android.view.View;

public final class SsAppClickListener implements View.OnClickListener {
    public final int kind;
    public final SsAppViewHolder viewHolder;
    public final AppListAdapter handlers;

    public SsAppClickListener(SsAppViewHolder ssAppViewHolder, AppListAdapter appListAdapter, int i) {
        this.kind = i;
        this.viewHolder = ssAppViewHolder;
        this.handlers = appListAdapter;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppListAdapter appListAdapter = this.handlers;
        SsAppViewHolder ssAppViewHolder = this.viewHolder;
        // The position is read at tap time, so it follows moves. A row that is already gone
        // reports NO_POSITION, and that value is forwarded unchanged.
        switch (kind) {
            case 0:
                // The null checks throw before any callback runs if either captured reference is
                // null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ssAppViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appListAdapter, "this$1");
                appListAdapter.onItemClick.invoke(Integer.valueOf(ssAppViewHolder.getBindingAdapterPosition()));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ssAppViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appListAdapter, "this$1");
                appListAdapter.onActionClick.invoke(Integer.valueOf(ssAppViewHolder.getBindingAdapterPosition()));
                return;
        }
    }
}
