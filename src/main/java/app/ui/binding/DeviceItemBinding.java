package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.g0_2;

import app.cast.CastManager;
import app.remote.RemoteController;
import app.session.RemoteSession;
import app.task.CacheStrategy;
import app.bindingadapters.ViewBindings;
import app.util.KeyCodeNames;
import app.viewmodel.IconViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.connectsdk.device.ConnectableDevice;

import tv.remote.universal.wifiremote.R;

/**
 * Device item showing an icon resource on the button and a remote image loaded from the connected
 * device.
 */
public final class DeviceItemBinding extends BaseButtonBinding {

    public long dirtyFlags;
    public final ConstraintLayout root;
    public final ImageView iconView;

    public DeviceItemBinding(View view) {
        Object[] bindings = ViewDataBinding.O(view, 3, null, null);
        super(null, view, (ImageButton)bindings[2]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.iconView = (ImageView)bindings[1];
        this.iconView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener rootClickListener = this.boundClickListener;
        View.OnClickListener buttonClickListener = this.clickListener;
        IconViewModel iconViewModel = this.viewModel;
        int iconImageValue = 0;
        String url = null;
        // Bit 4 is boundClickListener and bit 8 clickListener; 32 means a full rebind.
        long rootListenerDirty = flags & 36;
        long buttonListenerDirty = flags & 40;
        String id;
        // 51 covers bits 1, 2, 16 and 32; 49 is the icon, 50 the title.
        if ((flags & 51) != 0) {
            if ((flags & 49) != 0) {
                g0_2 iconLiveData = null;
                if (iconViewModel != null) {
                    iconLiveData = iconViewModel.icon;
                }
                this.V(0, iconLiveData);
                iconImageValue = ViewDataBinding.safeUnbox(iconLiveData != null ? (Integer)iconLiveData.d() : null);
            }
            if ((flags & 50) != 0) {
                g0_2 titleLiveData = null;
                if (iconViewModel != null) {
                    titleLiveData = iconViewModel.title;
                }
                this.V(1, titleLiveData);

                // The title string is used as the image id in the URL below.
                id = (titleLiveData != null ? (String)titleLiveData.d() : null);
            } else {
                id = null;
            }
        } else {
            id = null;
        }
        if (buttonListenerDirty != 0) {
            this.button.setOnClickListener(buttonClickListener);
        }
        if ((flags & 49) != 0) {
            ViewBindings.setIcon(this.button, iconImageValue);
        }
        if (rootListenerDirty != 0) {
            this.root.setOnClickListener(rootClickListener);
        }
        if ((flags & 50) != 0) {
            ImageView iconImage = this.iconView;

            x7.a_2.t(iconImage, "view");
            x7.a_2.t(id, "id");
            RemoteSession session = RemoteController.session;
            ConnectableDevice device = CastManager.device;
            String ipAddress = null;
            if (device != null) {
                ipAddress = device.getIpAddress();
            }
            // The icon is served by the connected device itself
            if (ipAddress != null) {
                url = KeyCodeNames.joinUrl("http://", ipAddress, ":8060/query/icon/", id);
            }
            // With no connected device there is no URL and the image view keeps its previous
            // content.
            if (url != null) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(iconImage.getContext()).load(url)
                        .e(CacheStrategy.DEFAULT)).override(300, 300)).into(iconImage);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in every mask here, so listeners, icon and image are all reapplied.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean P(int localFieldId, int fieldId, Object obj) {
        switch (localFieldId) {
            case 0:
                boolean state = false;
                g0_2 liveData0 = (g0_2)obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    state = true;
                }
                return state;
            case 1:
                g0_2 liveData1 = (g0_2)obj;
                return this.onIconChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bit 8 is inside mask 40, so the next bind applies the new button listener.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    public final boolean onIconChanged(int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


}
