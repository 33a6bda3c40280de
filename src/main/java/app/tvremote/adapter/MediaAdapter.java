/*
 * Shows one of three list types through a ListAdapter whose item callback is built from the
 * constructor argument: 0 shows drive files, 1 shows media devices and any other value shows
 * songs. getItemViewType is not overridden, so every row gets type 0. The layout and holder are
 * therefore picked by the adapter-wide viewType field. Rows come from the submitted list through
 * getItem. Each holder keeps its own view model, which a bind refills and gives to the binding.
 */
package app.tvremote.adapter;

import app.ui.binding.ClickHandlerBinding;
import app.ui.binding.ClickableBinding2;
import app.ui.binding.FileItemBinding;
import app.ui.binding.ImageBinding;
import app.ui.binding.ImageBindingImpl;

import android.content.ContentUris;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.DriveItemViewModel;
import app.viewmodel.MediaPreviewViewModel;
import viewmodel.SongItemViewModel;

import solmenia.app.tvremote.model.GoogleDriveItem;
import solmenia.app.tvremote.model.MediaDevice;
import solmenia.app.tvremote.model.Song;

import tv.remote.universal.wifiremote.R;

public final class MediaAdapter extends ListAdapter {
    public final kotlin.jvm.functions.Function1 callback;
    public final int viewType;

    public MediaAdapter(int i, kotlin.jvm.functions.Function1 callback) {
        // The callback receives 3 when i is 1, 6 when i is 2, and 1 for any other value, including
        // 0.
        super(new PositionHolder(i == 1 ? 3 : i == 2 ? 6 : 1));
        this.viewType = i;
        this.callback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The per-row type argument is ignored; the same layout serves every row of this adapter.
        switch (this.viewType) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ClickableBinding2 driveBinding = (ClickableBinding2) DataBindingUtil.inflate(inflater,
                        R.layout.recycler_item_google_drive, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(driveBinding, "inflate(LayoutInflater.f….context), parent, false)");
                return new DriveViewHolder(this, driveBinding);
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ClickHandlerBinding mediaBinding = (ClickHandlerBinding) DataBindingUtil.inflate(inflater,
                        R.layout.recycler_item_media, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mediaBinding, "inflate(LayoutInflater.f….context), parent, false)");
                return new LayoutHolder2(this, mediaBinding);
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ImageBinding songBinding = (ImageBinding) DataBindingUtil.inflate(inflater,
                        R.layout.recycler_item_song, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(songBinding, "inflate(LayoutInflater.f….context), parent, false)");
                return new SongViewHolder(this, songBinding);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
                // getItem reads the current submitted list. The item is checked for null before
                // its fields go into the holder's model.
                GoogleDriveItem item = (GoogleDriveItem) getItem(i);
                DriveViewHolder driveViewHolder = (DriveViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "item");
                DriveItemViewModel viewModel = driveViewHolder.viewModel;
                viewModel.getClass();
                viewModel.name.setValue(item.getName());
                viewModel.thumbnail.setValue(item.getThumbnailLink());
                // previewable below is a case-sensitive substring test anywhere in the type:
                // image/png and video/mp4 pass, while application/pdf and IMAGE/PNG do not.
                viewModel.mimeType.setValue(item.getMimeType());
                // only images and videos can be previewed
                viewModel.previewable.setValue(kotlin.text.StringsKt.contains(item.getMimeType(), "image/", false)
                        || kotlin.text.StringsKt.contains(item.getMimeType(), "video/", false));
                FileItemBinding fileItemBinding = (FileItemBinding) driveViewHolder.binding;
                fileItemBinding.viewModel = driveViewHolder.viewModel;
                // Raising the dirty bit under the binding's lock, then notifying and invalidating,
                // makes the row rebind with the new model.
                synchronized (fileItemBinding) {
                    fileItemBinding.dirtyFlags |= 0x20L;
                }
                fileItemBinding.notifyPropertyChanged(23);
                fileItemBinding.invalidateAll();
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
                MediaDevice device = (MediaDevice) getItem(i);
                LayoutHolder2 layoutHolder2 = (LayoutHolder2) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(device, "media");
                MediaPreviewViewModel viewModel = layoutHolder2.viewModel;
                // The device row's model fills itself from the device.
                viewModel.bind(device);
                layoutHolder2.binding.setViewModel(viewModel);
                return;
            }
            default:
                bindSong(holder, i);
                return;
        }
    }

    /**
     * Copies title and artist, builds the artwork Uri from the album id, and attaches the model
     * the same way drive rows do.
     */
    private void bindSong(RecyclerView.ViewHolder holder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        Song song = (Song) getItem(i);
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(song, "song");
        SongItemViewModel viewModel = songViewHolder.viewModel;
        viewModel.getClass();
        viewModel.title.setValue(song.getTitle());
        viewModel.artist.setValue(song.getArtist());
        androidx.lifecycle.MutableLiveData artworkUri = viewModel.artworkUri;
        long albumId = song.getAlbumId();
        // album art is served by the media store per album id
        Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(sArtworkUri, albumId)");
        artworkUri.setValue(uri);
        ImageBindingImpl songBinding = (ImageBindingImpl) songViewHolder.binding;
        songBinding.viewModel = songViewHolder.viewModel;
        synchronized (songBinding) {
            songBinding.dirtyFlags |= 0x10L;
        }
        songBinding.notifyPropertyChanged(23);
        songBinding.invalidateAll();
    }
}
