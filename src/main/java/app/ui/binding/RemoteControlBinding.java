/*
 * Binds the root of a remote-control screen that includes seven child layouts: five
 * remote_combine_layout, one remote_firetv_layout and one remote_roku_layout. Ten Boolean LiveData
 * fields of a RemoteControlViewModel are observed in numbered slots. onFieldChange turns a change
 * in a slot into a dirty bit. executeBindings then reads the LiveData whose bits are set and
 * passes each value to one or more children. A full invalidation also writes fixed labels, key
 * options and app icons to five children, and the children are invalidated, checked and given the
 * lifecycle owner together with this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.viewmodel.RemoteControlViewModel;
import tv.remote.universal.wifiremote.R;

public final class RemoteControlBinding extends MainContentBinding {

    /**
     * Describes the include structure to mapBindings: eight bindings in all, with the seven
     * includes placed inside the root view at index 0.
     */
    public static final IncludedLayouts bindingInfo;

    /**
     * Bit 1 << n marks a change in observer slot n, and 0x40000 a full rebind from invalidateAll.
     * 0x20000 appears in every read mask alongside it. Read and written under the lock on this.
     */
    public long dirtyFlags;

    static {
        bindingInfo = new IncludedLayouts(8);

        // The include names, the binding indices they occupy (1 to 7) and their layout resources
        // sit in matching positions, so entry k of each array describes the same include.
        String[] includesArray = {
                "remote_combine_layout",
                "remote_combine_layout",
                "remote_combine_layout",
                "remote_combine_layout",
                "remote_combine_layout",
                "remote_firetv_layout",
                "remote_roku_layout"
        };

        int[] intArray = {
                1, 2, 3, 4, 5, 6, 7
        };

        int[] includeLayouts = {
                R.layout.remote_combine_layout,
                R.layout.remote_combine_layout,
                R.layout.remote_combine_layout,
                R.layout.remote_combine_layout,
                R.layout.remote_combine_layout,
                R.layout.remote_firetv_layout,
                R.layout.remote_roku_layout,
        };

        bindingInfo.setIncludes(0, includesArray, intArray, includeLayouts);
    }

    public RemoteControlBinding(View view) {
        this(view, mapBindings(view));
    }

    private RemoteControlBinding(View view, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not index order.
        // Bindings 1 to 5 are the combine-layout includes typed RemoteControlBinding2, 6 is the
        // firetv include as RemoteControlBinding4 and 7 the roku include as ControlPanelBinding.
        super(null, view,
                (RemoteControlBinding2) bindings[4],
                (RemoteControlBinding4) bindings[6],
                (RemoteControlBinding2) bindings[2],
                (ControlPanelBinding) bindings[7],
                (RemoteControlBinding2) bindings[1],
                (RemoteControlBinding2) bindings[5],
                (RemoteControlBinding2) bindings[3]);
        // Replaced by 0x40000 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = (long) 0xFFFFFFFFFFFFFFFFL;
        // the included layouts report their changes to this binding
        if (firstView != null) {
            setContainedBinding(firstView);
        }
        if (secondView != null) {
            setContainedBinding(secondView);
        }
        if (thirdView != null) {
            setContainedBinding(thirdView);
        }
        if (fourthView != null) {
            setContainedBinding(fourthView);
        }
        if (fifthView != null) {
            setContainedBinding(fifthView);
        }
        if (sixthView != null) {
            setContainedBinding(sixthView);
        }
        if (seventhView != null) {
            setContainedBinding(seventhView);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view; this happens
        // before invalidateAll schedules the first pass.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @SuppressWarnings({"unchecked", "RestrictedApi"})
    private static Object[] mapBindings(View view) {
        // Passing bindingInfo makes the include roots come back as their own child bindings at
        // indices 1 to 7 rather than plain views; the root is index 0.
        return androidx.databinding.ViewDataBinding.mapBindings(null, view, 8, bindingInfo, null);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a LiveData change that arrives during the
        // view updates sets new bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (long) 0;
        }
        RemoteControlViewModel viewModel = this.viewModel;
        // A value stays null when its read is skipped in this pass. Each value is read and used
        // under the same mask, so a value left null that way is never passed to a child.
        Boolean muteValue = null;
        Boolean inputValue = null;
        Boolean homeValue = null;
        Boolean videoValue = null;
        Boolean menuValue = null;
        Boolean imageValue = null;
        Boolean audioValue = null;
        Boolean powerValue = null;
        Boolean channelValue = null;
        Boolean volumeValue = null;
        // 0x63ADB is the union of the ten read masks: bits 0, 1, 3, 4, 6, 7, 9, 11, 12 and 13,
        // plus 0x60000. All reads are skipped when none of these bits is set.
        if ((dirtyFlags & 0x63ADBL) != 0) {
            // Each block re-registers its LiveData in the slot whose bit it tests, so a later
            // change calls onFieldChange with that slot number. A null view model leaves the value
            // null and drops the registration.
            if ((dirtyFlags & 0x60001L) != 0) {
                androidx.lifecycle.MutableLiveData muteState = null;
                if (viewModel != null) {
                    muteState = viewModel.muteState;
                }
                updateLiveDataRegistration(0, muteState);
                if (muteState != null) {
                    muteValue = (Boolean) muteState.getValue();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                androidx.lifecycle.MutableLiveData inputState = null;
                if (viewModel != null) {
                    inputState = viewModel.inputState;
                }
                updateLiveDataRegistration(1, inputState);
                if (inputState != null) {
                    inputValue = (Boolean) inputState.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                androidx.lifecycle.MutableLiveData homeState = null;
                if (viewModel != null) {
                    homeState = viewModel.homeState;
                }
                updateLiveDataRegistration(3, homeState);
                if (homeState != null) {
                    homeValue = (Boolean) homeState.getValue();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                androidx.lifecycle.MutableLiveData controlTypeVideo = null;
                if (viewModel != null) {
                    controlTypeVideo = viewModel.controlTypeVideo;
                }
                updateLiveDataRegistration(4, controlTypeVideo);
                if (controlTypeVideo != null) {
                    videoValue = (Boolean) controlTypeVideo.getValue();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                androidx.lifecycle.MutableLiveData menuState = null;
                if (viewModel != null) {
                    menuState = viewModel.menuState;
                }
                updateLiveDataRegistration(6, menuState);
                if (menuState != null) {
                    menuValue = (Boolean) menuState.getValue();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                androidx.lifecycle.MutableLiveData controlTypeImage = null;
                if (viewModel != null) {
                    controlTypeImage = viewModel.controlTypeImage;
                }
                updateLiveDataRegistration(7, controlTypeImage);
                if (controlTypeImage != null) {
                    imageValue = (Boolean) controlTypeImage.getValue();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                androidx.lifecycle.MutableLiveData controlTypeAudio = null;
                if (viewModel != null) {
                    controlTypeAudio = viewModel.controlTypeAudio;
                }
                updateLiveDataRegistration(9, controlTypeAudio);
                if (controlTypeAudio != null) {
                    audioValue = (Boolean) controlTypeAudio.getValue();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                androidx.lifecycle.MutableLiveData powerState = null;
                if (viewModel != null) {
                    powerState = viewModel.powerState;
                }
                updateLiveDataRegistration(11, powerState);
                if (powerState != null) {
                    powerValue = (Boolean) powerState.getValue();
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                androidx.lifecycle.MutableLiveData channelState = null;
                if (viewModel != null) {
                    channelState = viewModel.channelState;
                }
                updateLiveDataRegistration(12, channelState);
                if (channelState != null) {
                    channelValue = (Boolean) channelState.getValue();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                androidx.lifecycle.MutableLiveData volumeState = null;
                if (viewModel != null) {
                    volumeState = viewModel.volumeState;
                }
                updateLiveDataRegistration(13, volumeState);
                if (volumeState != null) {
                    volumeValue = (Boolean) volumeState.getValue();
                }
            }
        }
        // Example: homeState in slot 3 changes, so onFieldChange(3, ..., 0) runs onChangeInfo,
        // which sets 0x8. The next pass matches 0x60008, re-reads homeState and calls only
        // firstView.setLayoutVisible with the new value.
        if ((dirtyFlags & 0x60008L) != 0) {
            firstView.setLayoutVisible(homeValue);
        }
        // The video and image type values go only to firstView, thirdView, fifthView, sixthView
        // and seventhView; secondView and fourthView get neither.
        if ((dirtyFlags & 0x60010L) != 0) {
            firstView.setControlTypeVideo(videoValue);
            thirdView.setControlTypeVideo(videoValue);
            fifthView.setControlTypeVideo(videoValue);
            sixthView.setControlTypeVideo(videoValue);
            seventhView.setControlTypeVideo(videoValue);
        }
        // thirdView takes the audio value through setAudioAltControls, and the other six children
        // take it through setControlTypeAudio. The fixed block below gives thirdView a false
        // setControlTypeAudio and firstView, fifthView, sixthView and seventhView a false
        // setAudioAltControls.
        if ((dirtyFlags & 0x60200L) != 0) {
            firstView.setControlTypeAudio(audioValue);
            secondView.setControlTypeAudio(audioValue);
            thirdView.setAudioAltControls(audioValue);
            fourthView.setControlTypeAudio(audioValue);
            fifthView.setControlTypeAudio(audioValue);
            sixthView.setControlTypeAudio(audioValue);
            seventhView.setControlTypeAudio(audioValue);
        }
        // Runs only when 0x40000, the bit invalidateAll sets, is present, so these constant values
        // are written once per full invalidation and not on LiveData changes. secondView and
        // fourthView get none of them.
        if ((dirtyFlags & 0x40000L) != 0) {
            // fixed labels and options of each remote layout
            firstView.setAudioAltControls(Boolean.FALSE);
            firstView.setTopLeftLabel("INFO");
            firstView.setTopRightLabel("SETTINGS");
            firstView.setBackLabel("BACK");
            firstView.setBackDescription("Back");
            firstView.setBottomLeftLabel("");
            firstView.setPrevChannelLabel("PRE-CH");
            firstView.setMenuLabel("MENU");
            firstView.setSourceLabel("GUIDE");
            firstView.setExtraKeysVisible(Boolean.TRUE);
            firstView.setColorKeysVisible(Boolean.FALSE);
            firstView.setMediaKeysVisible(Boolean.FALSE);
            firstView.setAppIcon(R.mipmap.ic_main_app_prime_video);
            thirdView.setControlTypeAudio(Boolean.FALSE);
            thirdView.setTopLeftLabel("3D MODE");
            thirdView.setTopRightLabel("GUIDE");
            thirdView.setBackLabel("BACK");
            thirdView.setBackDescription("Back");
            thirdView.setBottomLeftLabel("CH LIST");
            thirdView.setPrevChannelLabel("DASH");
            thirdView.setMenuLabel("MENU");
            thirdView.setSourceLabel("SOURCE");
            thirdView.setExtraKeysVisible(Boolean.TRUE);
            thirdView.setColorKeysVisible(Boolean.TRUE);
            thirdView.setMediaKeysVisible(Boolean.FALSE);
            thirdView.setAppIcon(R.mipmap.ic_main_app_appletv);
            fifthView.setAudioAltControls(Boolean.FALSE);
            fifthView.setTopLeftLabel("TOOLS");
            fifthView.setTopRightLabel("INFO");
            fifthView.setBackLabel("RETURN");
            fifthView.setBackDescription("Return");
            fifthView.setBottomLeftLabel("TTX/MIX");
            fifthView.setPrevChannelLabel("PRE-CH");
            fifthView.setMenuLabel("MENU");
            fifthView.setSourceLabel("SOURCE");
            fifthView.setExtraKeysVisible(Boolean.TRUE);
            fifthView.setColorKeysVisible(Boolean.TRUE);
            fifthView.setMediaKeysVisible(Boolean.TRUE);
            fifthView.setAppIcon(R.mipmap.ic_main_app_appletv);
            sixthView.setAudioAltControls(Boolean.FALSE);
            sixthView.setTopLeftLabel("HELP");
            sixthView.setTopRightLabel("OPTIONS");
            sixthView.setBackLabel("BACK");
            sixthView.setBackDescription("Back");
            sixthView.setBottomLeftLabel("\u2022");
            sixthView.setPrevChannelLabel("CC");
            sixthView.setMenuLabel("AUDIO");
            sixthView.setSourceLabel("INPUT");
            sixthView.setExtraKeysVisible(Boolean.TRUE);
            sixthView.setColorKeysVisible(Boolean.TRUE);
            sixthView.setMediaKeysVisible(Boolean.FALSE);
            sixthView.setAppIcon(R.mipmap.ic_main_app_prime_video);
            seventhView.setAudioAltControls(Boolean.FALSE);
            seventhView.setTopLeftLabel("INFO");
            seventhView.setTopRightLabel("SETTINGS");
            seventhView.setBackLabel("BACK");
            seventhView.setBackDescription("Back");
            seventhView.setBottomLeftLabel("");
            seventhView.setPrevChannelLabel("PRE-CH");
            seventhView.setMenuLabel("CC");
            seventhView.setSourceLabel("INPUT");
            seventhView.setExtraKeysVisible(Boolean.FALSE);
            seventhView.setColorKeysVisible(Boolean.FALSE);
            seventhView.setMediaKeysVisible(Boolean.FALSE);
            seventhView.setAppIcon(R.mipmap.ic_main_app_appletv);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            firstView.setControlTypeImage(imageValue);
            thirdView.setControlTypeImage(imageValue);
            fifthView.setControlTypeImage(imageValue);
            sixthView.setControlTypeImage(imageValue);
            seventhView.setControlTypeImage(imageValue);
        }
        // Each of these visibility switches ties one LiveData to one child: input to secondView,
        // volume to thirdView, power to fourthView, mute to fifthView, channel to sixthView and
        // menu to seventhView.
        if ((dirtyFlags & 0x60002L) != 0) {
            secondView.setLayoutVisible(inputValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            thirdView.setLayoutVisible(volumeValue);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            fourthView.setLayoutVisible(powerValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            fifthView.setLayoutVisible(muteValue);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            sixthView.setLayoutVisible(channelValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            seventhView.setLayoutVisible(menuValue);
        }
        // Asks each child to run its pending bindings now, after the values above were set on it,
        // so the children update in this same pass.
        executeBindingsOn(fifthView);
        executeBindingsOn(thirdView);
        executeBindingsOn(seventhView);
        executeBindingsOn(firstView);
        executeBindingsOn(sixthView);
        executeBindingsOn(secondView);
        executeBindingsOn(fourthView);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own bits under the lock, then asks the children in the same order used
        // elsewhere; the first child with pending work ends the search.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (fifthView.hasPendingBindings()) {
            return true;
        }
        if (thirdView.hasPendingBindings()) {
            return true;
        }
        if (seventhView.hasPendingBindings()) {
            return true;
        }
        if (firstView.hasPendingBindings()) {
            return true;
        }
        if (sixthView.hasPendingBindings()) {
            return true;
        }
        if (secondView.hasPendingBindings()) {
            return true;
        }
        if (fourthView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x40000 still re-reads all ten LiveData, since every read mask includes
            // it, and also runs the fixed-value block. The children are invalidated as well before
            // requestRebind schedules the pass.
            dirtyFlags = 0x40000L;
        }
        fifthView.invalidateAll();
        thirdView.invalidateAll();
        seventhView.invalidateAll();
        firstView.invalidateAll();
        sixthView.invalidateAll();
        secondView.invalidateAll();
        fourthView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable setter is left in this class: its users set the field and mark it dirty.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int observerBitIndex) {
        boolean result = false;
        // localFieldId is the observer slot, and case n marks bit 1 << n; for example slot 9
        // (controlTypeAudio) sets 0x200. Only observerBitIndex 0 counts, and an unknown slot
        // returns false. Go by the slot number, not the helper's name: slot 3, handled by
        // onChangeInfo, holds homeState.
        switch (localFieldId) {
            case 0: {
                if (observerBitIndex == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        result = true;
                    }
                }
                return result;
            }

            case 1: {
                return onChangeTitle(observerBitIndex);
            }

            case 2: {
                return onChangeTopButton(observerBitIndex);
            }

            case 3: {
                return onChangeInfo(observerBitIndex);
            }

            case 4: {
                return onChangeBack(observerBitIndex);
            }

            case 5: {
                return onChangeMenu(observerBitIndex);
            }

            case 6: {
                return onChangePrev(observerBitIndex);
            }

            case 7: {
                return onChangeAudio(observerBitIndex);
            }

            case 8: {
                return onChangeHeader(observerBitIndex);
            }

            case 9: {
                return onChangeGuide(observerBitIndex);
            }

            case 10: {
                return onChangeOverlay(observerBitIndex);
            }

            case 11: {
                return onChangeDash(observerBitIndex);
            }

            case 12: {
                return onChangeTools(observerBitIndex);
            }

            case 13: {
                return onChangeHelp(observerBitIndex);
            }

            case 14: {
                return onChangeSettings(observerBitIndex);
            }

            case 15: {
                return onChangeFooter(observerBitIndex);
            }

            case 16: {
                return onChangeBottomButton(observerBitIndex);
            }

            default:
                return false;
        }
    }

    /**
     * Each helper below receives the observer bit index, though its parameter is named
     * localFieldId. When the index is 0 it sets the one bit of its slot and returns true;
     * otherwise it returns false and changes nothing.
     */
    public final boolean onChangeTopButton(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBottomButton(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeOverlay(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeader(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFooter(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMenu(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSettings(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets 0x10, the controlTypeVideo bit, which reruns the video branch on five children.
     */
    public final boolean onChangeBack(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 sets 0x80, the controlTypeImage bit.
     */
    public final boolean onChangeAudio(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 sets 0x200, the controlTypeAudio bit, whose branch reaches all seven children.
     */
    public final boolean onChangeGuide(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 sets 0x8, the homeState bit that drives firstView's visibility.
     */
    public final boolean onChangeInfo(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 sets 0x2, the inputState bit that drives secondView's visibility.
     */
    public final boolean onChangeTitle(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 sets 0x2000, the volumeState bit read for thirdView.
     */
    public final boolean onChangeHelp(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 sets 0x800, the powerState bit read for fourthView.
     */
    public final boolean onChangeDash(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 sets 0x1000, the channelState bit read for sixthView.
     */
    public final boolean onChangeTools(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 sets 0x40, the menuState bit read for seventhView.
     */
    public final boolean onChangePrev(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to every child as well, so LiveData bound inside the includes follows
        // the same lifecycle as this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        fifthView.setLifecycleOwner(lifecycleOwner);
        thirdView.setLifecycleOwner(lifecycleOwner);
        seventhView.setLifecycleOwner(lifecycleOwner);
        firstView.setLifecycleOwner(lifecycleOwner);
        sixthView.setLifecycleOwner(lifecycleOwner);
        secondView.setLifecycleOwner(lifecycleOwner);
        fourthView.setLifecycleOwner(lifecycleOwner);
    }
}
