package app.viewmodel;

import solmenia.app.tvremote.model.MediaItem;

import types.MediaType;

public final class MediaPreviewViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.g0_2 mediaPath = new androidx.lifecycle.g0_2();
    public final androidx.lifecycle.g0_2 isVideo = new androidx.lifecycle.g0_2(Boolean.FALSE);

    /**
     * Publishes the item's path and whether it is a video; any item type other than VIDEO sets
     * isVideo to false.
     */
    public final void updateItem(MediaItem mediaItem) {
        this.mediaPath.k(mediaItem.getPath());
        this.isVideo.k(mediaItem.getItemType() == MediaType.VIDEO);
    }
}
