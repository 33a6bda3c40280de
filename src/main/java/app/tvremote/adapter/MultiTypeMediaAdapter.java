/*
 * One list adapter for three kinds of media rows; the constructor's viewType fixes the kind for
 * the whole instance. 0 is for media buckets, 1 for music albums and any other value for artists.
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder copies the item's
 * fields into that holder's view model and attaches it to the binding. The holder's click listener
 * later reads those same view-model values to navigate. The viewType argument RecyclerView passes
 * in is not consulted, so one instance never mixes row kinds.
 */
package app.tvremote.adapter;

import app.ui.binding.CardBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.CardTextBinding;
import app.ui.binding.ClickableBinding;
import app.ui.binding.ItemHeaderBinding;

import app.viewmodel.MediaBucketViewModel;
import app.viewmodel.PlayerStateViewModel;
import app.viewmodel.SelectionViewModel;

import remote.MediaType;

import android.content.ContentUris;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.tvremote.model.Album;
import solmenia.app.tvremote.model.Artist;
import solmenia.app.tvremote.model.MediaBucket;

import tv.remote.universal.wifiremote.R;

public final class MultiTypeMediaAdapter extends ListAdapter {
	public final int viewType;

	public MultiTypeMediaAdapter(int viewType) {
		// Picks the diff callback mode from the row kind. Example: viewType 1 gives 4, 2 gives 5,
		// and 0 gives 0.
		super(new DiffCallback(viewType == 1 ? 4 : viewType == 2 ? 5 : 0));
		this.viewType = viewType;

	}

	/**
	 * Fills an album row. playing gets the title, paused the artist, buffering the artwork URI and
	 * position the album id that the mode 1 click sends as album_id.
	 */
	private void bindAlbum(RecyclerView.ViewHolder holder, int position) {
		Album album = (Album) this.getItem(position);
		SlideHolder viewHolder = (SlideHolder) holder;

		PlayerStateViewModel viewModel = viewHolder.viewModel;
		viewModel.playing.setValue(album.getTitle());
		viewModel.paused.setValue(album.getArtist());
		MutableLiveData artwork = viewModel.buffering;
		long albumId = album.getId();
		Uri artworkUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
		artwork.setValue(artworkUri);
		viewModel.position.setValue(album.getId());
		PlayerStateViewModel boundViewModel = viewHolder.viewModel;
		CardItemBinding2 binding = (CardItemBinding2) viewHolder.binding;
		binding.viewModel = boundViewModel;
		// Dirty bit 16 is set under the binding's lock before the property notification and full
		// invalidation.
		synchronized (binding) {
			binding.dirtyFlags |= 16L;
		}

		binding.notifyPropertyChanged(23);

		binding.invalidateAll();
	}

	/**
	 * Fills an artist row. first gets the name and second the id that the mode 2 click sends as
	 * artist_id; dirty bit 4 marks the new view model before the rebind.
	 */
	private void bindArtist(RecyclerView.ViewHolder holder, int position) {
		Artist artist = (Artist) this.getItem(position);
		SlideHolder2 viewHolder = (SlideHolder2) holder;

		SelectionViewModel viewModel = viewHolder.viewModel;
		viewModel.first.setValue(artist.getName());
		viewModel.second.setValue(artist.getId());
		CardBinding binding = viewHolder.binding;

		SelectionViewModel boundViewModel = viewHolder.viewModel;
		CardTextBinding textBinding = (CardTextBinding) binding;
		textBinding.viewModel = boundViewModel;
		synchronized (textBinding) {
			textBinding.dirtyFlags |= 4L;
		}

		textBinding.notifyPropertyChanged(23);
		textBinding.invalidateAll();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (this.viewType) {
			case 0: {

				ItemHeaderBinding binding;
				MediaBucket bucket = (MediaBucket) this.getItem(position);
				AlbumViewHolder viewHolder = (AlbumViewHolder) holder;

				MediaBucketViewModel viewModel = viewHolder.viewModel;
				MutableLiveData liveData = viewModel.bucketId;
				// One variable is reused for the id, cover path and name. Each null becomes an
				// empty string, so the LiveData never holds null for these three.
				Object mediaBucketId = bucket.getId();
				if (mediaBucketId == null) {
					mediaBucketId = "";
				}
				liveData.setValue((String) mediaBucketId);
				liveData = viewModel.coverPath;
				mediaBucketId = bucket.getCoverImagePath();
				if (mediaBucketId == null) {
					mediaBucketId = "";
				}
				liveData.setValue((String) mediaBucketId);
				liveData = viewModel.title;
				mediaBucketId = bucket.getName();
				if (mediaBucketId == null) {
					mediaBucketId = "";
				}
				liveData.setValue((String) mediaBucketId);
				viewModel.mediaCount.setValue(bucket.getMediaCount());
				liveData = viewModel.isImage;
				// true only when the bucket's item type is MediaType.IMAGE; the mode 0 click
				// passes this as is_photo.
				liveData.setValue(bucket.getItemType() == MediaType.IMAGE);
				binding = viewHolder.binding;
				viewModel = viewHolder.viewModel;
				CardItemBinding cardBinding = (CardItemBinding) binding;

				// Attaching the model with dirty bit 16 and property 23 makes data binding redraw
				// the row from the values just set.
				cardBinding.viewModel = viewModel;
				synchronized (cardBinding) {
					cardBinding.pendingFlags |= 16L;
				}

				cardBinding.notifyPropertyChanged(23);
				cardBinding.invalidateAll();
				break;
			}
			case 1: {
				this.bindAlbum(holder, position);
				break;
			}
			default: {
				this.bindArtist(holder, position);
			}
		}

	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Branches on the field, not the parameter, so the holder type always matches what
		// onBindViewHolder casts to.
		switch (this.viewType) {
			case 0:
				ItemHeaderBinding binding = (ItemHeaderBinding) DataBindingUtil.inflate(
						inflater,
						R.layout.recycler_item_album,
						parent,
						false
				);
				return new AlbumViewHolder(binding);
			case 1:
				ClickableBinding songAlbumBinding = (ClickableBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_song_album, parent, false);
				return new SlideHolder(songAlbumBinding);
			default:
				CardBinding songArtistBinding = (CardBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_song_artist, parent, false);
				return new SlideHolder2(songArtistBinding);
		}
	}
}
