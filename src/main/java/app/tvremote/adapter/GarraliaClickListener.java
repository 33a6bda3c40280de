/*
 * Sends taps on an app row to the adapter. Kind 0 calls onItemClick, and any other kind calls
 * onActionClick; both pass the holder's binding adapter position.
 */
package app.tvremote.adapter;

import android.view.View;

public final class GarraliaClickListener implements View.OnClickListener {
    public final int kind;
    public final GarraliaAppViewHolder viewHolder;
    public final AppListAdapter handlers;

    public GarraliaClickListener(GarraliaAppViewHolder garraliaAppViewHolder, AppListAdapter appListAdapter, int i) {
        this.kind = i;
        this.viewHolder = garraliaAppViewHolder;
        this.handlers = appListAdapter;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppListAdapter appListAdapter = this.handlers;
        GarraliaAppViewHolder garraliaAppViewHolder = this.viewHolder;
        // The position is read when the tap happens, not when the listener is built, so it follows
        // row moves. It is passed on without a NO_POSITION check.
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(garraliaAppViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appListAdapter, "this$1");
                appListAdapter.onItemClick.invoke(Integer.valueOf(garraliaAppViewHolder.getBindingAdapterPosition()));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(garraliaAppViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appListAdapter, "this$1");
                appListAdapter.onActionClick.invoke(Integer.valueOf(garraliaAppViewHolder.getBindingAdapterPosition()));
                return;
        }
    }
}
