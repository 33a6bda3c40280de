package app.tvremote.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FileItemBinding;
import kotlin.jvm.functions.Function1;
import solmenia.app.tvremote.model.GoogleDriveItem;
import tv.remote.universal.wifiremote.R;
import viewmodel.DriveItemViewModel;

/**
 * The Drive files' rows (recycler_item_google_drive): MediaAdapter's kind 0, split from it (its
 * media-device and song kinds are not in the build). A tap hands the row's position to callback.
 */
public final class DriveFilesAdapter extends ListAdapter<GoogleDriveItem, DriveFilesAdapter.Holder> {
    public final Function1<Object, ?> callback;

    public DriveFilesAdapter(Function1<Object, ?> callback) {
        super(new DiffUtil.ItemCallback<GoogleDriveItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull GoogleDriveItem a, @NonNull GoogleDriveItem b) {
                return a.getId().equals(b.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull GoogleDriveItem a, @NonNull GoogleDriveItem b) {
                return a.equals(b);
            }
        });
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FileItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_google_drive, parent, false);
        Holder holder = new Holder(binding);
        binding.clickListener = view -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                callback.invoke(position);
            }
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GoogleDriveItem item = getItem(position);
        DriveItemViewModel viewModel = holder.viewModel;
        viewModel.name.setValue(item.getName());
        viewModel.thumbnail.setValue(item.getThumbnailLink());
        viewModel.mimeType.setValue(item.getMimeType());
        // only images and videos can be previewed
        viewModel.previewable.setValue(item.getMimeType().contains("image/") || item.getMimeType().contains("video/"));
        holder.binding.viewModel = viewModel;
        holder.binding.invalidateAll();
        holder.binding.executePendingBindings();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final FileItemBinding binding;
        public final DriveItemViewModel viewModel = new DriveItemViewModel();

        public Holder(FileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
