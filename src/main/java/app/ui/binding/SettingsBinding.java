/*
 * Binds a settings screen to four SettingsViewModel booleans. vibrateEnabled drives a check box,
 * soundEnabled and deviceInfo go to setHidden for two rows, and autoUpdateEnabled switches a third
 * row between VISIBLE and GONE. Local field ids 0 to 3 (deviceInfo, soundEnabled,
 * autoUpdateEnabled, vibrateEnabled) set dirty bits 0x1 to 0x8, and invalidateAll sets 0x20.
 * executeBindings swaps the flags out under the lock and updates only the views whose mask hits a
 * set bit. The eight buttons are located through idIndexMap and passed to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindingadapters.ViewBindings;
import app.viewmodel.SettingsViewModel;
import tv.remote.universal.wifiremote.R;

public final class SettingsBinding extends ButtonPanelBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray idIndexMap;
    static {
        idIndexMap = new SparseIntArray();
        // Indexes 5 to 12 follow the root at 0, the check box at 1 and the rows at 2 to 4, which
        // gives the 13 slots passed to mapBindings.
        idIndexMap.put(R.id.btn_vibrate, 5);
        idIndexMap.put(R.id.btn_find_remote, 6);
        idIndexMap.put(R.id.btn_upgrade, 7);
        idIndexMap.put(R.id.btn_restore, 8);
        idIndexMap.put(R.id.btn_share, 9);
        idIndexMap.put(R.id.btn_contact, 10);
        idIndexMap.put(R.id.btn_rate, 11);
        idIndexMap.put(R.id.btn_privacy_ads, 12);
    }

    public long dirtyFlags = -1L;
    public final android.widget.RelativeLayout firstRow;
    public final android.widget.LinearLayout secondRow;
    public final android.widget.RelativeLayout thirdRow;

    public SettingsBinding(View rootView) {
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 13, null, idIndexMap));
    }

    private SettingsBinding(View rootView, Object[] bindings) {
        // The buttons reach the superclass in the order its constructor takes them, not in index
        // order: index 10 (btn_contact) comes first and index 5 (btn_vibrate) last.
        super(
                null, rootView,
                (Button) bindings[10], (Button) bindings[6], (Button) bindings[12], (Button) bindings[11],
                (Button) bindings[8], (Button) bindings[9], (Button) bindings[7], (Button) bindings[5],
                (CheckBox) bindings[1]
        );
        // checkBox is the superclass field just set from bindings[1]; its tag is cleared like
        // those of the other bound views.
        checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        firstRow = (RelativeLayout) bindings[2];
        firstRow.setTag(null);
        secondRow = (LinearLayout) bindings[3];
        secondRow.setTag(null);
        thirdRow = (RelativeLayout) bindings[4];
        thirdRow.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final SettingsViewModel viewModel = this.viewModel;
        boolean vibrateEnabledBoolean = false;
        boolean deviceInfoBoolean = false;
        boolean soundEnabledBoolean = false;
        int autoUpdateEnabledIndex = 0;
        // 0x3f is the union of the four value masks, and each of those masks also includes 0x10
        // and 0x20.
        if ((0x3fL & flags) != 0L) {
            if ((0x31L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData deviceInfoObj = (viewModel != null) ? viewModel.deviceInfo : null;
                updateLiveDataRegistration(0, deviceInfoObj);
                final Boolean deviceInfoResult = (deviceInfoObj != null) ? (Boolean) deviceInfoObj.getValue() : null;
                deviceInfoBoolean = androidx.databinding.ViewDataBinding.safeUnbox(deviceInfoResult);
            }
            if ((0x32L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData soundEnabledObj = (viewModel != null) ? viewModel.soundEnabled : null;
                updateLiveDataRegistration(1, soundEnabledObj);
                final Boolean soundEnabledResult = (soundEnabledObj != null) ? (Boolean) soundEnabledObj.getValue() : null;
                final boolean soundEnabledTemp = androidx.databinding.ViewDataBinding.safeUnbox(soundEnabledResult);
                // The row flag is the inverse of soundEnabled, so a null or false value gives
                // true; the second safeUnbox only boxes and unboxes the same boolean.
                soundEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(!soundEnabledTemp);
            }
            if ((0x34L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData autoUpdateEnabledObj = (viewModel != null) ? viewModel.autoUpdateEnabled : null;
                updateLiveDataRegistration(2, autoUpdateEnabledObj);
                final Boolean autoUpdateEnabledResult = (autoUpdateEnabledObj != null) ? (Boolean) autoUpdateEnabledObj.getValue() : null;
                final boolean autoUpdateEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(autoUpdateEnabledResult);
                if ((0x34L & flags) != 0L) {
                    flags = flags | (autoUpdateEnabledBoolean ? 128L : 64L);
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so a null or false autoUpdateEnabled
                // takes the third row out of the layout.
                autoUpdateEnabledIndex = (autoUpdateEnabledBoolean) ? 0 : 8;
            }
            if ((0x38L & flags) != 0L) {
                final androidx.lifecycle.MutableLiveData vibrateEnabledObj = (viewModel != null) ? viewModel.vibrateEnabled : null;
                updateLiveDataRegistration(3, vibrateEnabledObj);
                final Boolean vibrateEnabledResult = (vibrateEnabledObj != null) ? (Boolean) vibrateEnabledObj.getValue() : null;
                vibrateEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vibrateEnabledResult);
            }
        }

        if ((0x38L & flags) != 0L) {
            CompoundButton button = checkBox;
            // setChecked is called only on a real change, so a pass with the same value does not
            // touch the box.
            if (button.isChecked() != vibrateEnabledBoolean) {
                button.setChecked(vibrateEnabledBoolean);
            }
        }
        if ((0x32L & flags) != 0L) {
            ViewBindings.setHidden(firstRow, soundEnabledBoolean);
        }
        if ((0x31L & flags) != 0L) {
            // deviceInfo goes to setHidden unchanged, unlike soundEnabled, which is inverted
            // first.
            ViewBindings.setHidden(secondRow, deviceInfoBoolean);
        }
        if ((0x34L & flags) != 0L) {
            thirdRow.setVisibility(autoUpdateEnabledIndex);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The highest dirty bit forces every binding to be applied again.
        synchronized (this) {
            // 32 is 0x20, which every mask in executeBindings contains.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8. Only fieldId 0, a whole-value change,
        // marks anything; any other id returns false.
        switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            return onChangeFieldTwo(fieldId);
        case 2 :
            return onChangeFieldThree(fieldId);
        case 3 :
            return onChangeFieldFour(fieldId);
        }
        return false;
    }

    public final boolean onChangeFieldFour(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFieldThree(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFieldTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
