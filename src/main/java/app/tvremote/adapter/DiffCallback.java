package app.tvremote.adapter;

import solmenia.app.tvremote.model.M3UItem;

/**
 * The list adapters' item differ (PositionHolder's base) under the name the adapters give it, by
 * kind: kind 2 (M3UItemAdapter) takes two channels with the same stream URL for the same item; any
 * other item is the same, and unchanged, while it equals the other.
 */
public final class DiffCallback extends app.common.BaseHolder {
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (kind == 2) {
            return ((M3UItem) oldItem).getUrl().equals(((M3UItem) newItem).getUrl());
        }
        return super.areItemsTheSame(oldItem, newItem);
    }
}
