package app.common;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The list adapters' diff callback: the rows are data classes (MediaBucket, MediaDevice, Song,
 * Album, Artist, ...), the same item when equal.
 */
public abstract class BaseHolder extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
