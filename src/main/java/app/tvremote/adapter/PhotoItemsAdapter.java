package app.tvremote.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FileItemBinding;
import kotlin.jvm.functions.Function1;
import solmenia.app.tvremote.model.GGPhotoItem;
import tv.remote.universal.wifiremote.R;
import viewmodel.DriveItemViewModel;

/**
 * The Google Photos grid: LoadMoreAdapter's photo rows, split from it (its other rows are not in
 * the build), each a thumbnail with its file name (recycler_item_google_drive's row). A tap hands
 * the row's photo to callback.
 */
public final class PhotoItemsAdapter extends RecyclerView.Adapter<DriveFilesAdapter.Holder> {
    public final List<GGPhotoItem> items = new ArrayList<>();
    public final Function1<GGPhotoItem, ?> callback;

    public PhotoItemsAdapter(Function1<GGPhotoItem, ?> callback) {
        this.callback = callback;
    }

    /** The photos loaded so far: the first page, then each page appended. */
    public void submitList(List<GGPhotoItem> photos) {
        items.clear();
        items.addAll(photos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DriveFilesAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FileItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_google_drive, parent, false);
        DriveFilesAdapter.Holder holder = new DriveFilesAdapter.Holder(binding);
        binding.clickListener = view -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                callback.invoke(items.get(position));
            }
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DriveFilesAdapter.Holder holder, int position) {
        GGPhotoItem item = items.get(position);
        DriveItemViewModel viewModel = holder.viewModel;
        viewModel.name.setValue(item.getFilename());
        viewModel.thumbnail.setValue(item.getBaseUrl());
        viewModel.mimeType.setValue(item.getMimeType());
        viewModel.previewable.setValue(true);
        holder.binding.viewModel = viewModel;
        holder.binding.invalidateAll();
        holder.binding.executePendingBindings();
    }
}
