package app.tvremote.adapter;

import androidx.recyclerview.widget.DiffUtil;

import solmenia.app.tvremote.model.M3UItem;

/**
 * The list adapters' item differ, by kind: kind 2 (M3UItemAdapter) takes two channels with the same
 * stream URL for the same item; any item is unchanged while it equals the other.
 */
public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (kind == 2) {
            return ((M3UItem) oldItem).getUrl().equals(((M3UItem) newItem).getUrl());
        }
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
