package com.google.android.material.snackbar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.adapter.MediaAdapter;

/**
 * The app's row-click listener that R8 merged under this name: the kind names the row. Rows of a
 * MediaAdapter (2 Drive file, 7 media, 8 song) hand the row's position to the adapter's callback.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object adapter;

    public a_2(int kind, RecyclerView.ViewHolder holder, Object adapter) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            ((MediaAdapter) adapter).callback.invoke(position);
        }
    }
}
