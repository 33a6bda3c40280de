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

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.DriveItemViewModel;
import app.viewmodel.MediaPreviewViewModel;
import viewmodel.SongItemViewModel;

import solmenia.app.tvremote.model.GoogleDriveItem;
import solmenia.app.tvremote.model.MediaDevice;
import solmenia.app.tvremote.model.Song;

import tv.remote.universal.wifiremote.R;

/**
 * Hosts three row layouts chosen once per adapter, not per row: 0 is drive files, 1 is media
 * devices, anything else is songs. Every row in one adapter uses the same holder class.
 */
public final class MediaAdapter extends ListAdapter {
    public final ga.b_2 callback;
    public final int viewType;

    public MediaAdapter(int i, ga.b_2 callback) {
        // The value handed to the diff base depends only on the kind: 1 gives 3, 2 gives 6,
        // anything else gives 1.
        super(new PositionHolder(i == 1 ? 3 : i == 2 ? 6 : 1));
        this.viewType = i;
        this.callback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Switches on the adapter's kind, not on the view type argument, which is ignored, so each
        // adapter builds only one holder class.
        switch (this.viewType) {
            case 0: {
                x7.a_2.t(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ClickableBinding2 driveBinding = (ClickableBinding2) ViewDataBinding.inflateInternal(inflater,
                        R.layout.recycler_item_google_drive, parent, false, null);
                x7.a_2.s(driveBinding, "inflate(LayoutInflater.f….context), parent, false)");
                return new DriveViewHolder(this, driveBinding);
            }
            case 1: {
                x7.a_2.t(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ClickHandlerBinding mediaBinding = (ClickHandlerBinding) ViewDataBinding.inflateInternal(inflater,
                        R.layout.recycler_item_media, parent, false, null);
                x7.a_2.s(mediaBinding, "inflate(LayoutInflater.f….context), parent, false)");
                return new LayoutHolder2(this, mediaBinding);
            }
            // Any kind other than 0 or 1, including negative values, falls through to the song
            // layout.
            default: {
                x7.a_2.t(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ImageBinding songBinding = (ImageBinding) ViewDataBinding.inflateInternal(inflater,
                        R.layout.recycler_item_song, parent, false, null);
                x7.a_2.s(songBinding, "inflate(LayoutInflater.f….context), parent, false)");
                return new SongViewHolder(this, songBinding);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // This switch must match onCreateViewHolder, because the holder casts below assume the
        // class that method built for the same kind.
        switch (this.viewType) {
            case 0: {
                x7.a_2.t(holder, "holder");
                GoogleDriveItem item = (GoogleDriveItem) getItem(i);
                DriveViewHolder driveViewHolder = (DriveViewHolder) holder;
                x7.a_2.s(item, "item");
                DriveItemViewModel viewModel = driveViewHolder.viewModel;
                // Null check on the holder's view model before its fields are written.
                viewModel.getClass();
                viewModel.name.k(item.getName());
                viewModel.thumbnail.k(item.getThumbnailLink());
                viewModel.mimeType.k(item.getMimeType());
                // only images and videos can be previewed
                viewModel.previewable.k(tc.o_2.C0(item.getMimeType(), "image/")
                        || tc.o_2.C0(item.getMimeType(), "video/"));
                FileItemBinding fileItemBinding = (FileItemBinding) driveViewHolder.binding;
                fileItemBinding.viewModel = driveViewHolder.viewModel;
                // The flag is set under the binding's lock so it is not lost to a concurrent
                // rebind before the rebind request below.
                synchronized (fileItemBinding) {
                    fileItemBinding.dirtyFlags |= 0x20L;
                }
                fileItemBinding.s(23);
                fileItemBinding.R();
                return;
            }
            case 1: {
                x7.a_2.t(holder, "holder");
                MediaDevice device = (MediaDevice) getItem(i);
                LayoutHolder2 layoutHolder2 = (LayoutHolder2) holder;
                x7.a_2.s(device, "media");
                MediaPreviewViewModel viewModel = layoutHolder2.viewModel;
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
     * Binds a song row and points its artwork at the media store's album art for that song's
     * album.
     */
    private void bindSong(RecyclerView.ViewHolder holder, int i) {
        x7.a_2.t(holder, "holder");
        Song song = (Song) getItem(i);
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        x7.a_2.s(song, "song");
        SongItemViewModel viewModel = songViewHolder.viewModel;
        viewModel.getClass();
        viewModel.title.k(song.getTitle());
        viewModel.artist.k(song.getArtist());
        androidx.lifecycle.g0_2 artworkUri = viewModel.artworkUri;
        long albumId = song.getAlbumId();
        // album art is served by the media store per album id
        Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        x7.a_2.s(uri, "withAppendedId(sArtworkUri, albumId)");
        artworkUri.k(uri);
        ImageBindingImpl songBinding = (ImageBindingImpl) songViewHolder.binding;
        songBinding.viewModel = songViewHolder.viewModel;
        // As for drive rows, the dirty bit is set under the binding's lock before the rebind
        // request.
        synchronized (songBinding) {
            songBinding.dirtyFlags |= 0x10L;
        }
        songBinding.s(23);
        songBinding.R();
    }
}
