/*
 * Binds one list item with a root ConstraintLayout, an ImageButton and an ImageView. Dirty bits
 * come from setClickListener, invalidateAll and the LiveData callbacks; executeBindings then
 * reapplies the root and button listeners, passes the model's icon to
 * ViewBindings.setImageResourceBinding for the button, and loads the image view from a URL built
 * from the CastManager device's IP and the model's title. The icon LiveData is watched in slot 0
 * and the title in slot 1, so a change to either sets its bit and schedules another pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.cast.CastManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.bindingadapters.ViewBindings;
import app.viewmodel.IconViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.connectsdk.device.ConnectableDevice;

import tv.remote.universal.wifiremote.R;

public final class DeviceItemBinding extends BaseButtonBinding {

    /**
     * Bits: 1 icon value, 2 title value, 16 tested together with both so it rereads both; -1 until
     * the constructor's invalidateAll sets 32.
     */
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final ImageView iconView;

    public DeviceItemBinding(View view) {
        // mapBindings collects 3 tagged views: index 0 the root, 1 the icon image and 2 the
        // button.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private DeviceItemBinding(View view, Object[] bindings) {
        super(null, view, (ImageButton)bindings[2]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.iconView = (ImageView)bindings[1];
        this.iconView.setTag(null);
        // Storing itself under R.id.dataBinding lets the root view be mapped back to this binding.
        view.setTag(R.id.dataBinding, this);
        // Comes last so the first bind pass, which it schedules, finds every field assigned.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits set by a callback during this
            // pass survive for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener rootClickListener = this.itemClickListener;
        View.OnClickListener buttonClickListener = this.clickListener;
        IconViewModel iconViewModel = this.viewModel;
        int iconImageValue = 0;
        String url = null;
        // Bit 4 is itemClickListener and bit 8 clickListener; 32 means a full rebind.
        long rootListenerDirty = flags & 36;
        long buttonListenerDirty = flags & 40;
        String id;
        // 51 is 1, 2, 16 and 32: any of them means at least one LiveData must be reread.
        if ((flags & 51) != 0) {
            if ((flags & 49) != 0) {
                MutableLiveData iconLiveData = null;
                if (iconViewModel != null) {
                    iconLiveData = iconViewModel.icon;
                }
                // Re-points slot 0 at the current model's icon LiveData; with no model, null drops
                // the old registration.
                this.updateLiveDataRegistration(0, iconLiveData);
                // safeUnbox turns a missing model or a null value into 0.
                iconImageValue = ViewDataBinding.safeUnbox(iconLiveData != null ? (Integer)iconLiveData.getValue() : null);
            }
            if ((flags & 50) != 0) {
                MutableLiveData titleLiveData = null;
                if (iconViewModel != null) {
                    titleLiveData = iconViewModel.title;
                }
                this.updateLiveDataRegistration(1, titleLiveData);

                id = (titleLiveData != null ? (String)titleLiveData.getValue() : null);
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
            ViewBindings.setImageResourceBinding(this.button, iconImageValue);
        }
        if (rootListenerDirty != 0) {
            this.root.setOnClickListener(rootClickListener);
        }
        if ((flags & 50) != 0 && id != null) {
            ImageView iconImage = this.iconView;

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconImage, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
            // With no connected device or no IP, no request is made and the image view keeps what
            // it showed before.
            ConnectableDevice device = CastManager.device;
            String ipAddress = null;
            if (device != null) {
                ipAddress = device.getIpAddress();
            }
            // The icon is served by the connected device itself
            if (ipAddress != null) {
                // With the title id "12", the URL is the device IP, port 8060 and the path
                // /query/icon/12.
                url = "http://" + ipAddress + ":8060/query/icon/" + id;
            }
            // Glide caches both source and decoded data on disk and decodes the image at 300 by
            // 300 pixels.
            if (url != null) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(iconImage.getContext()).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).override(300, 300)).into(iconImage);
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
            // 32 is in every mask, so the next pass reapplies both listeners, the icon and, when a
            // title is present, the remote image.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10, the button click listener, is accepted; any other id returns false
        // and must be set through the public fields.
        if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // fieldId 0 is a value change: slot 0, the icon, sets bit 1 here; slot 1, the title, goes
        // through onIconChanged for bit 2. Returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0:
                boolean state = false;
                MutableLiveData liveData0 = (MutableLiveData)obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    state = true;
                }
                return state;
            case 1:
                MutableLiveData liveData1 = (MutableLiveData)obj;
                return this.onIconChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bit 8 makes the next pass reset only the button's listener.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    /**
     * Called for slot 1, the title LiveData: fieldId 0 sets bit 2 and returns true, any other id
     * is ignored.
     */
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
