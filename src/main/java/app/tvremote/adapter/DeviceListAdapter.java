package app.tvremote.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.mirror.signin.DispatchLambda;
import app.ui.binding.ClickBinding;
import app.ui.binding.ClickBindingImpl;
import app.ui.binding.LinearBinding;
import app.ui.binding.TwoLineBinding;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.StatusViewModel2;

import com.connectsdk.device.ConnectableDevice;

import solmenia.app.tvremote.model.IPTVPlaylist;

import ga.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import tv.remote.universal.wifiremote.R;

/**
 * Adapter with two modes fixed at construction: 0 shows ConnectableDevice rows, and 1 shows
 * IPTVPlaylist rows. Item types must match the mode, or the casts throw.
 */
public final class DeviceListAdapter extends RecyclerView.Adapter {

    public final int mode;
    public final List items;
    public final ErrorHandler listener;

    public DeviceListAdapter(ArrayList items, DispatchLambda listener) {
        super();
        this.mode = 0;
        this.items = items;
        this.listener = listener;
    }

    /**
     * The extra int only selects this constructor. Its value is ignored and the mode is always 1.
     */
    public DeviceListAdapter(ArrayList items, DispatchLambda listener, int variant) {
        super();
        this.mode = 1;
        x7.a_2.t(items, "items");
        this.items = items;
        this.listener = listener;
    }

    private void bindIptvItem(RecyclerView.ViewHolder viewHolder, int position) {
        PlayAppViewHolder holder = (PlayAppViewHolder) viewHolder;
        x7.a_2.t(holder, "holder");
        // Mode 1 assumes every item is an IPTVPlaylist.
        IPTVPlaylist model = (IPTVPlaylist) this.items.get(position);
        x7.a_2.t(model, "playlist");
        StatusViewModel2 viewModel2 = holder.viewModel;
        viewModel2.getClass();
        viewModel2.primaryStatus.k(model.getName());
        viewModel2.secondaryStatus.k(model.getUrl());

        // Bind the view model and request a rebind
        ClickBinding clickBinding = holder.binding;
        StatusViewModel2 boundViewModel = holder.viewModel;
        ClickBindingImpl clickBindingImpl = (ClickBindingImpl) clickBinding;
        clickBindingImpl.viewModel = boundViewModel;
        synchronized (clickBindingImpl) {
            clickBindingImpl.dirtyFlags |= 8L;
        }
        clickBindingImpl.s(23);
        clickBindingImpl.R();
    }

    /**
     * Valid only in mode 0. A position outside the list throws IndexOutOfBoundsException.
     */
    public final ConnectableDevice getDevice(int position) {
        Object item = ((ArrayList) items).get(position);
        x7.a_2.s(item, "items[position]");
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
                x7.a_2.t(deviceHolder, "holder");
                ConnectableDevice connectableDevice = getDevice(position);
                DeviceViewModel viewModel = deviceHolder.viewModel;
                viewModel.getClass();
                androidx.lifecycle.g0_2 name = viewModel.name;
                String friendlyName = connectableDevice.getFriendlyName();
                // Falls back to the model name when the device has no friendly name.
                name.k(friendlyName == null ? connectableDevice.getModelName() : friendlyName);
                viewModel.ipAddress.k(connectableDevice.getIpAddress());

                // Bind the view model and request a rebind
                LinearBinding linearBinding = deviceHolder.binding;
                DeviceViewModel boundViewModel = deviceHolder.viewModel;
                TwoLineBinding twoLineBinding = (TwoLineBinding) linearBinding;
                twoLineBinding.viewModel = boundViewModel;
                synchronized (twoLineBinding) {
                    twoLineBinding.dirtyFlags |= 8L;
                }
                twoLineBinding.s(23);
                twoLineBinding.R();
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
        // The view type is ignored; the adapter's mode alone picks the layout and the holder.
        switch (mode) {
            case 0: {
                x7.a_2.t(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int bindingIndex = LinearBinding.DEFAULT_INDEX;
                DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.c_2.a;
                // Attach to root is false because RecyclerView adds the row view itself.
                LinearBinding binding = (LinearBinding) androidx.databinding.j_2.L(inflater, R.layout.recycler_item_device, parent, false, null);
                x7.a_2.s(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new DeviceViewHolder(this, binding);
            }
            default: {
                x7.a_2.t(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int bindingIndex = ClickBinding.NO_ID;
                DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.c_2.a;
                ClickBinding binding = (ClickBinding) androidx.databinding.j_2.L(inflater, R.layout.recycler_item_iptv, parent, false, null);
                x7.a_2.s(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new PlayAppViewHolder(this, binding);
            }
        }
    }
}
