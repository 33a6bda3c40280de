package app.viewmodel;

import solmenia.app.tvremote.model.MediaItem;

import remote.MediaType;

public final class MediaPreviewViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData mediaPath = new androidx.lifecycle.MutableLiveData();
    /** mediaPath under the name LoadMoreAdapter sets an online row's thumbnail by. */
    public final androidx.lifecycle.MutableLiveData thumbnail = mediaPath;
    public final androidx.lifecycle.MutableLiveData isVideo = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);

    /**
     * Publishes the item's path and whether it is a video; any item type other than VIDEO sets
     * isVideo to false.
     */
    public final void updateItem(MediaItem mediaItem) {
        this.mediaPath.setValue(mediaItem.getPath());
        this.isVideo.setValue(mediaItem.getItemType() == MediaType.VIDEO);
    }

    /** updateItem under the name MediaAdapter and the slide show's pager call it by. */
    public final void bind(MediaItem mediaItem) {
        updateItem(mediaItem);
    }
}
