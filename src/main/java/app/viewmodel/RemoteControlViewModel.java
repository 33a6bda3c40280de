package app.viewmodel;

import app.cast.CastManager;
import app.notification.EventNameBuilder;
import app.util.PreferenceStore;
import checks.RuntimeChecks;
import enumsupport.HashUtil;
import types.RemoteKey;

import java.util.List;

/**
 * Control flags start as video on and audio and image off; refresh() then resets them from the
 * stored preference.
 */
public final class RemoteControlViewModel extends androidx.lifecycle.ViewModel {
    public int pendingType;
    public final androidx.lifecycle.g0_2 powerState = new androidx.lifecycle.g0_2(Boolean.TRUE);
    public final androidx.lifecycle.g0_2 muteState = new androidx.lifecycle.g0_2(Boolean.FALSE);
    public final androidx.lifecycle.g0_2 volumeState = new androidx.lifecycle.g0_2(Boolean.FALSE);
    public final androidx.lifecycle.g0_2 inputState = new androidx.lifecycle.g0_2(Boolean.FALSE);
    public final androidx.lifecycle.g0_2 channelState = new androidx.lifecycle.g0_2(Boolean.FALSE);
    public final androidx.lifecycle.g0_2 menuState = new androidx.lifecycle.g0_2(Boolean.FALSE);
    public final androidx.lifecycle.g0_2 homeState = new androidx.lifecycle.g0_2(Boolean.FALSE);
    public int controlType = 1;
    public final androidx.lifecycle.g0_2 controlTypeVideo = new androidx.lifecycle.g0_2(Boolean.TRUE);
    public final androidx.lifecycle.g0_2 controlTypeAudio = new androidx.lifecycle.g0_2(Boolean.FALSE);
    public final androidx.lifecycle.g0_2 controlTypeImage = new androidx.lifecycle.g0_2(Boolean.FALSE);
    public final List inputSources = RuntimeChecks.listOf(new RemoteKey[]{RemoteKey.INPUTTUNER, RemoteKey.INPUTHDMI1, RemoteKey.INPUTHDMI2, RemoteKey.INPUTHDMI3, RemoteKey.INPUTHDMI4, RemoteKey.INPUTAV1});

    /**
     * Type is 1, 2 or 3 for video, audio or image; exactly one of the three flags becomes true.
     */
    public final void setControlType(int type) {
        EventNameBuilder.checkTypeNotNull(type, "type");
        this.controlType = type;
        androidx.lifecycle.g0_2 videoLiveData = this.controlTypeVideo;
        Boolean bool = Boolean.FALSE;
        videoLiveData.k(type == 1 ? Boolean.TRUE : bool);
        this.controlTypeAudio.k(this.controlType == 2 ? Boolean.TRUE : bool);
        androidx.lifecycle.g0_2 imageLiveData = this.controlTypeImage;
        if (this.controlType == 3) {
            bool = Boolean.TRUE;
        }
        imageLiveData.k(bool);
        PreferenceStore preferences = com.bumptech.glide.manager.m_2.f();
        RuntimeChecks.checkNotNull(preferences);
        // The preference stores the zero-based index of the control type.
        int ordinal = HashUtil.ordinal(this.controlType);
        int typeControl = 1;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    typeControl = 2;
                } else {
                    throw new androidx.fragment.app.z_2(8);
                }
            }
        } else {
            typeControl = 0;
        }
        // refresh() reads this back, so the two mappings have to stay inverses of each other.
        preferences.putValue(typeControl, "type_control");
    }

    public final void refresh() {
        // Power stays available when no device is connected.
        this.powerState.k(Boolean.valueOf(CastManager.device == null || CastManager.isNetcastDevice()));
        this.muteState.k(Boolean.valueOf(CastManager.trackSamsungDevice()));
        this.volumeState.k(Boolean.valueOf(CastManager.isSsdpDevice()));
        this.inputState.k(Boolean.valueOf(CastManager.isDialDevice()));
        this.channelState.k(Boolean.valueOf(CastManager.isCustomSession));
        this.menuState.k(Boolean.valueOf(CastManager.isYoutube));
        this.homeState.k(Boolean.valueOf(CastManager.isBrowsing));
        PreferenceStore preferences = com.bumptech.glide.manager.m_2.f();
        RuntimeChecks.checkNotNull(preferences);
        // Stored 0 maps to video and 1 to audio; any other value, including an unexpected one,
        // falls back to image.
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
