/*
 * Drives one RecyclerView list in one of two modes fixed by the constructor: mode 0 shows
 * ConnectableDevice rows with a two-argument callback, mode 1 shows IPTVPlaylist rows with a
 * one-argument callback. onCreateViewHolder inflates the row layout for the mode and wraps it in a
 * DeviceViewHolder or PlayAppViewHolder that receives this adapter. onBindViewHolder then copies
 * the item at the position into that holder's view model and attaches the model to the binding.
 * The list passed in is kept as the same reference, so getItemCount reflects the caller's list as
 * it is at each call.
 */
package app.tvremote.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ClickBinding;
import app.ui.binding.TextPairBinding;
import app.ui.binding.LinearBinding;
import app.ui.binding.TwoLineBinding;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.StatusViewModel2;

import com.connectsdk.device.ConnectableDevice;

import solmenia.app.tvremote.model.IPTVPlaylist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import tv.remote.universal.wifiremote.R;

public final class DeviceListAdapter extends RecyclerView.Adapter {

    /**
     * 0 for devices, 1 for IPTV playlists; every switch in this class treats any value other than
     * 0 as the playlist mode.
     */
    public final int mode;
    public final List items;
    /**
     * Holds either the Function2 or the Function1 passed in, so users must cast it to the type
     * that matches mode.
     */
    public final kotlin.Function listener;

    /**
     * Device mode: DeviceViewHolder invokes this Function2 with 0 and the tapped device.
     */
    public DeviceListAdapter(ArrayList items, Function2 listener) {
        super();
        this.mode = 0;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Choosing this overload is what sets mode 1; unlike the device constructor it rejects a null
     * items list with the Kotlin null check.
     */
    public DeviceListAdapter(ArrayList items, Function1 listener, int variant) {
        super();
        this.mode = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.listener = listener;
    }

    /**
     * Playlist binding for mode 1: the playlist's name and URL go into the holder's
     * StatusViewModel2 as primary and secondary status, then that model is attached to the binding
     * and a full rebind is requested. Items must be IPTVPlaylist objects or the cast fails.
     */
    private void bindIptvItem(RecyclerView.ViewHolder viewHolder, int position) {
        PlayAppViewHolder holder = (PlayAppViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        IPTVPlaylist model = (IPTVPlaylist) this.items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "playlist");
        StatusViewModel2 viewModel2 = holder.viewModel;
        viewModel2.getClass();
        viewModel2.primaryStatus.setValue(model.getName());
        viewModel2.secondaryStatus.setValue(model.getUrl());

        // Bind the view model and request a rebind
        ClickBinding clickBinding = holder.binding;
        StatusViewModel2 boundViewModel = holder.viewModel;
        // The holder's ClickBinding is assumed to be the TextPairBinding implementation; the dirty
        // bit is set while holding the binding's monitor, before notifying.
        TextPairBinding clickBindingImpl = (TextPairBinding) clickBinding;
        clickBindingImpl.viewModel = boundViewModel;
        synchronized (clickBindingImpl) {
            clickBindingImpl.mDirtyFlags |= 8L;
        }
        clickBindingImpl.notifyPropertyChanged(23);
        clickBindingImpl.invalidateAll();
    }

    /**
     * Only valid in mode 0, where items holds ConnectableDevice objects; the holder's click
     * handler also uses it to resolve the tapped row. An index outside 0..size-1 throws from
     * ArrayList.get.
     */
    public final ConnectableDevice getDevice(int position) {
        Object item = ((ArrayList) items).get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        return (ConnectableDevice) item;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceHolder, "holder");
                ConnectableDevice connectableDevice = getDevice(position);
                DeviceViewModel viewModel = deviceHolder.viewModel;
                viewModel.getClass();
                androidx.lifecycle.MutableLiveData name = viewModel.name;
                String friendlyName = connectableDevice.getFriendlyName();
                // Falls back to the model name when the device reports a null friendly name, so
                // such a device is still labelled.
                name.setValue(friendlyName == null ? connectableDevice.getModelName() : friendlyName);
                viewModel.ipAddress.setValue(connectableDevice.getIpAddress());

                // Bind the view model and request a rebind
                LinearBinding linearBinding = deviceHolder.binding;
                DeviceViewModel boundViewModel = deviceHolder.viewModel;
                TwoLineBinding twoLineBinding = (TwoLineBinding) linearBinding;
                twoLineBinding.viewModel = boundViewModel;
                synchronized (twoLineBinding) {
                    twoLineBinding.dirtyFlags |= 8L;
                }
                twoLineBinding.notifyPropertyChanged(23);
                twoLineBinding.invalidateAll();
                return;
            }
            default: {
                bindIptvItem(holder, position);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int bindingIndex = LinearBinding.DEFAULT_INDEX;
                LinearBinding binding = (LinearBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.recycler_item_device, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new DeviceViewHolder(this, binding);
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int bindingIndex = ClickBinding.NO_ID;
                ClickBinding binding = (ClickBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.recycler_item_iptv, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new PlayAppViewHolder(this, binding);
            }
        }
    }
}
