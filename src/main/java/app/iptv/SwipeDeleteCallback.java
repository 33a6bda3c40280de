/*
 * Lets a user delete IPTV playlists by swiping rows to the left. While a row slides, onChildDraw
 * paints a red strip behind the exposed part, with a delete icon centred vertically and inset from
 * the right edge, and clears that area when the row rests again. A completed swipe deletes the
 * playlist from Realm and removes the same position from the view model's list and the adapter's
 * items. It then notifies the adapter, updates the empty-state flag and logs an analytics event.
 * Row positions must refer to the same entry in both lists for this to hold.
 */
package app.iptv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.tvremote.adapter.DeviceListAdapter;
import com.bumptech.glide.manager.m_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.realm.Realm;
import solmenia.app.tvremote.model.IPTVPlaylist;
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment;

import tv.remote.universal.wifiremote.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * The CLEAR transfer mode erases the pixels it covers, wiping the strip area when the row is
     * back at rest.
     */
    public final Paint clearPaint;

    public final ColorDrawable background;
    public final int backgroundColor;

    public final Drawable icon;
    public final IPTVFragment fragment;
    public final int iconHeight;
    public final int iconWidth;

    public SwipeDeleteCallback(Context context, IPTVFragment iptvFragment) {
        // Swiped to the left (4), never dragged.
        super(0, ItemTouchHelper.LEFT);
        this.fragment = iptvFragment;
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_delete);
        this.icon = drawable;
        // Both sizes are 0 when the icon resource cannot be loaded, so the layout arithmetic below
        // still runs.
        this.iconWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
        this.iconHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
        this.background = new ColorDrawable();
        this.backgroundColor = Color.parseColor("#f44336");
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A row at adapter position 10 gets no movement flags, so it can be neither swiped nor
        // dragged.
        if (viewHolder.getBindingAdapterPosition() == 10) {
            return 0;
        }
        // The directions come from the constructor: swipe is LEFT (4) and drag is 0.
        int swipeFlags = getSwipeDirs(recyclerView, viewHolder);
        // The flags are packed as ItemTouchHelper.makeMovementFlags packs them; with swipe 4 and
        // drag 0 the result is 4<<8 | 4 = 1028.
        int dragFlags = getDragDirs(recyclerView, viewHolder);
        // idle flags in bits 0-7, swipe flags in bits 8-15, drag flags in bits 16-23
        return swipeFlags << 8 | (swipeFlags | dragFlags) << 0 | dragFlags << 16;
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean isActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
        int height = view.getBottom() - view.getTop();
        // A dx of exactly 0 with no active gesture means the row is at rest, for example after a
        // cancelled swipe, so the area is cleared rather than painted.
        boolean isCanceled = dx == 0.0f;
        if (isCanceled && !isActive) {
            c.drawRect(view.getRight() + dx, view.getTop(), view.getRight(), view.getBottom(), this.clearPaint);
        } else {
            ColorDrawable colorDrawable = this.background;
            colorDrawable.setColor(this.backgroundColor);
            // dx is negative for a left swipe, so right + dx is the strip's left edge; for
            // example, right 1080 and dx -300 give a strip from 780 to 1080.
            colorDrawable.setBounds(view.getRight() + ((int) dx), view.getTop(), view.getRight(), view.getBottom());
            colorDrawable.draw(c);
            // The same margin sits above and to the right of the icon: a row height of 160 and an
            // icon of 64 give a margin of 48, so the icon spans from right-112 to right-48 and
            // from top+48 to top+112.
            int iconMargin = (height - this.iconHeight) / 2;
            int iconTop = view.getTop() + iconMargin;
            int iconLeft = view.getRight() - iconMargin - this.iconWidth;
            int iconRight = view.getRight() - iconMargin;
            int iconBottom = this.iconHeight + iconTop;
            Drawable drawable = this.icon;
            // When the drawable failed to load, the icon is neither placed nor drawn, but the red
            // strip still shows.
            if (drawable != null) {
                drawable.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            }
            if (drawable != null) {
                drawable.draw(c);
            }
        }
        // The base call applies the translation by dx to the row view; painting first keeps the
        // strip beneath the row.
        super.onChildDraw(c, recyclerView, viewHolder, dx, dy, actionState, isActive);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Dragging is disabled, so a move is never accepted.
        return false;
    }

    /**
     * A swiped row's playlist is deleted (R8 had inlined this into ItemTouchHelper's swipe
     * runnable, receiver.DispatchRunnable case 7).
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read before any removal, and the same index is then used for the view
        // model list and the adapter items.
        int position = viewHolder.getBindingAdapterPosition();
        IPTVFragment fragment = this.fragment;
        IPTVPlaylist playlist = (IPTVPlaylist) fragment.getViewModel().playlists.get(position);
        // try-with-resources closes the Realm instance even if the delete throws; the delete runs
        // in its own transaction.
        try (Realm realm = Realm.getDefaultInstance()) {
            IPTVPlaylist stored = realm.where(IPTVPlaylist.class).equalTo("id", playlist.getId()).findFirst();
            // If no stored playlist has this id, nothing is deleted from Realm, but the row still
            // leaves both lists.
            if (stored != null) {
                realm.beginTransaction();
                stored.deleteFromRealm();
                realm.commitTransaction();
            }
        }
        // The view model's list loses it too, so the positions stay in step.
        fragment.getViewModel().playlists.remove(position);
        DeviceListAdapter playlistAdapter = fragment.iptvAdapter;
        playlistAdapter.items.remove(position);
        // notifyItemRemoved animates the row away and shifts later positions down by one.
        playlistAdapter.notifyItemRemoved(position);
        // emptyState becomes true once the last playlist is removed.
        fragment.getViewModel().emptyState.setValue(fragment.getViewModel().playlists.isEmpty());
        // min(40, 26) keeps the whole 26-character name within the 40-character Firebase
        // event-name limit.
        String event = "zz_iptv_online_delete_item".substring(0, Math.min(40, 26));
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = m_2.h().a;
        analytics.logEvent(event, bundle);
    }
}
