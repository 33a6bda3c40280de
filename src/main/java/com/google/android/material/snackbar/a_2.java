package com.google.android.material.snackbar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.adapter.LoadMoreAdapter;
import app.tvremote.adapter.MediaAdapter;

/**
 * The app's row-click listener, merged by R8 under this name: kind picks the row holder and its
 * adapter. Rows of a MediaAdapter (2 Drive file, 7 media, 8 song) and of a LoadMoreAdapter (3 Google
 * Photos, 6 online images, 9 YouTube videos) hand the row's position to the adapter's callback.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object adapter;

    public a_2(int kind, Object holder, Object adapter) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 2:
            case 7:
            case 8:
                ((MediaAdapter) adapter).callback.invoke(position);
                return;
            case 3:
            case 6:
            case 9:
                ((LoadMoreAdapter) adapter).callback.invoke(position);
                return;
            default:
        }
    }
}
