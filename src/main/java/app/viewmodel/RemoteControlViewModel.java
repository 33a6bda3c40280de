/*
 * Keeps remote-control screen state: seven flags copied from CastManager, and a control type of 1,
 * 2 or 3 shown as three mutually exclusive flags for video, audio and image. setControlType
 * updates the field, the flags and the stored preference together. refresh recopies the
 * CastManager flags and restores the control type from the preference, which writes the preference
 * back as well.
 */
package app.viewmodel;

import app.cast.CastManager;
import app.notification.EventNameBuilder;
import app.util.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import keys.RemoteKey;

import java.util.List;

public final class RemoteControlViewModel extends androidx.lifecycle.ViewModel {
    public int pendingType;
    public final androidx.lifecycle.MutableLiveData powerState = new androidx.lifecycle.MutableLiveData(Boolean.TRUE);
    public final androidx.lifecycle.MutableLiveData muteState = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData volumeState = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData inputState = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData channelState = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData menuState = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData homeState = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    /**
     * Starts at 1, matching controlTypeVideo starting true and the other two type flags starting
     * false.
     */
    public int controlType = 1;
    public final androidx.lifecycle.MutableLiveData controlTypeVideo = new androidx.lifecycle.MutableLiveData(Boolean.TRUE);
    public final androidx.lifecycle.MutableLiveData controlTypeAudio = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData controlTypeImage = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    /**
     * A fixed list of six input keys: the tuner, HDMI 1 to 4 and AV 1.
     */
    public final List inputSources = kotlin.collections.CollectionsKt.listOf(new RemoteKey[]{RemoteKey.INPUTTUNER, RemoteKey.INPUTHDMI1, RemoteKey.INPUTHDMI2, RemoteKey.INPUTHDMI3, RemoteKey.INPUTHDMI4, RemoteKey.INPUTAV1});

    public final void setControlType(int type) {
        EventNameBuilder.requireNonNull(type, "type");
        this.controlType = type;
        androidx.lifecycle.MutableLiveData videoLiveData = this.controlTypeVideo;
        Boolean bool = Boolean.FALSE;
        // For any type other than 1, 2 or 3, all three flags become false.
        videoLiveData.setValue(type == 1 ? Boolean.TRUE : bool);
        this.controlTypeAudio.setValue(this.controlType == 2 ? Boolean.TRUE : bool);
        androidx.lifecycle.MutableLiveData imageLiveData = this.controlTypeImage;
        if (this.controlType == 3) {
            bool = Boolean.TRUE;
        }
        imageLiveData.setValue(bool);
        PreferenceStore preferences = com.bumptech.glide.manager.m_2.f();
        Intrinsics.checkNotNull(preferences);
        // The preference stores the zero-based index of the control type.
        int ordinal = this.controlType - 1;
        int typeControl = 1;
        // Mapping: 1 gives 0, 2 leaves the default of 1, and 3 gives 2. Any other type throws
        // NoWhenBranchMatchedException after the field and flags have already changed, so nothing
        // is saved.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    typeControl = 2;
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        } else {
            typeControl = 0;
        }
        preferences.putValue(typeControl, "type_control");
    }

    public final void refresh() {
        // True when CastManager.device is null or isNetcastDevice returns true.
        this.powerState.setValue(Boolean.valueOf(CastManager.device == null || CastManager.isNetcastDevice()));
        this.muteState.setValue(Boolean.valueOf(CastManager.trackSamsungDevice()));
        this.volumeState.setValue(Boolean.valueOf(CastManager.isSsdpDevice()));
        this.inputState.setValue(Boolean.valueOf(CastManager.isDialDevice()));
        this.channelState.setValue(Boolean.valueOf(CastManager.isCustomSession));
        this.menuState.setValue(Boolean.valueOf(CastManager.isYoutube));
        this.homeState.setValue(Boolean.valueOf(CastManager.isBrowsing));
        PreferenceStore preferences = com.bumptech.glide.manager.m_2.f();
        Intrinsics.checkNotNull(preferences);
        // A stored 0 restores type 1, a stored 1 restores type 2, and any other value restores
        // type 3. Example: a saved 2 leads to setControlType(3), which saves 2 again.
        int typeControl = preferences.getTypeControl();
        if (typeControl == 0) {
            setControlType(1);
        } else if (typeControl != 1) {
            setControlType(3);
        } else {
            setControlType(2);
        }
    }
}
