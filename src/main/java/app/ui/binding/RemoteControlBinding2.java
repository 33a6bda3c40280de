/*
 * Abstract binding for a combined TV remote layout: it stores every key, pad block, segmented
 * group and divider view passed to its constructor, and it declares abstract setters for its
 * Boolean, String and Integer variables. Named getters hand the remote screen particular views
 * under the layout ids it expects. Mapped setters translate the container's control-type, label
 * and visibility calls into those abstract setters. The three control-type setters share private
 * mode flags and all go through updatePads, which recomputes the settings and menu flags from all
 * three together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

public abstract class RemoteControlBinding2 extends ViewDataBinding {

    public final Button powerButton;
    public final Button muteButton;
    public final Button volumeUpButton;
    public final Button volumeDownButton;
    public final Button channelUpButton;
    public final Button channelDownButton;
    public final Button numberOneButton;
    public final Button numberTwoButton;
    public final Button numberThreeButton;
    public final Button numberFourButton;
    public final ImageButton backButtonImage;
    public final Button homeButton;
    public final Button menuButton;
    public final Button okButton;
    public final Button upButton;
    public final Button downButton;
    public final Button leftButton;
    public final Button rightButton;
    public final Button playButton;
    public final Button pauseButton;
    public final Button stopButton;
    public final Button rewindButton;
    public final Button forwardButton;
    public final ImageButton muteImage;
    public final Button recordButton;
    public final ImageButton infoImage;
    public final Button exitButton;
    public final Button inputButton;
    public final Button sourceButton;
    public final ImageButton settingsImage;
    public final ImageButton searchImage;
    public final ImageButton micImage;
    public final ImageButton keyboardImage;
    public final ImageButton voiceImage;
    public final Button homeTextButton;
    public final ImageButton doneImage;
    public final Button fastForwardTextButton;
    public final Button rewindTextButton;
    public final ImageButton nextImage;
    public final Button prevButton;
    public final Button zeroButton;
    public final Button dotButton;
    public final Button enterButton;
    public final Button escapeButton;
    public final Button tabButton;
    public final Button deleteButton;
    public final ImageButton gridImage;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout centerLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout footerLayout;
    public final LinearLayout bottomRowLayout;
    public final RelativeLayout headerRelativeLayout;
    public final RelativeLayout contentRelativeLayout;
    public final RelativeLayout overlayLayout;
    public final RelativeLayout bannerLayout;
    public final SegmentedButtonGroup modeGroup;
    public final SegmentedButtonGroup inputGroup;
    public final View divider;
    public final View divider2;
    public final View divider3;

    /**
     * Fields for the layout variables; of these, only deviceText is read in this class, by
     * setExtraKeysVisible.
     */
    public Boolean dpadEnabled;
    public Boolean menuEnabled;
    public Boolean settingsEnabled;
    public Boolean inputEnabled;

    public Boolean channelEnabled;
    public Boolean muteEnabled;
    public Boolean volumeEnabled;
    public Boolean powerEnabled;

    public String statusText;
    public String footerText;

    public Integer pageIndex;
    public String deviceText;
    public String appText;
    public String keyText;

    public String titleText;
    public String subtitleText;
    public String hostText;

    /**
     * Arguments reach fields by position only, so the order here must match the order in which the
     * subclass passes its views; swapping two arguments of the same type still compiles but wires
     * the wrong view behind a field and its getter.
     */
    public RemoteControlBinding2(Object _bindingComponent, View _root, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, Button button10, Button button11, ImageButton imageButton, Button button12, Button button13, Button button14, Button button15, Button button16, Button button17, Button button18, Button button19, Button button20, Button button21, Button button22, Button button23, ImageButton imageButton2, Button button25, ImageButton imageButton3, Button button26, Button button27, Button button28, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, ImageButton imageButton8, Button button29, ImageButton imageButton9, Button button30, Button button31, ImageButton imageButton10, Button button32, Button button33, Button button34, Button button35, Button button36, Button button37, Button button38, ImageButton imageButton11, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, LinearLayout linearLayout2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, SegmentedButtonGroup segmentedButtonGroup, SegmentedButtonGroup button, View view3, View view4, View view5) {
        // 0 reserves no observable slots, since no LiveData is registered for this layout.
        super(_bindingComponent, _root, 0);
        this.powerButton = button2;
        this.muteButton = button3;
        this.volumeUpButton = button4;
        this.volumeDownButton = button5;
        this.channelUpButton = button6;
        this.channelDownButton = button7;
        this.numberOneButton = button8;
        this.numberTwoButton = button9;
        this.numberThreeButton = button10;
        this.numberFourButton = button11;
        this.backButtonImage = imageButton;
        this.homeButton = button12;
        this.menuButton = button13;
        this.okButton = button14;
        this.upButton = button15;
        this.downButton = button16;
        this.leftButton = button17;
        this.rightButton = button18;
        this.playButton = button19;
        this.pauseButton = button20;
        this.stopButton = button21;
        this.rewindButton = button22;
        this.forwardButton = button23;
        this.muteImage = imageButton2;
        this.recordButton = button25;
        this.infoImage = imageButton3;
        this.exitButton = button26;
        this.inputButton = button27;
        this.sourceButton = button28;
        this.settingsImage = imageButton4;
        this.searchImage = imageButton5;
        this.micImage = imageButton6;
        this.keyboardImage = imageButton7;
        this.voiceImage = imageButton8;
        this.homeTextButton = button29;
        this.doneImage = imageButton9;
        this.fastForwardTextButton = button30;
        this.rewindTextButton = button31;
        this.nextImage = imageButton10;
        this.prevButton = button32;
        this.zeroButton = button33;
        this.dotButton = button34;
        this.enterButton = button35;
        this.escapeButton = button36;
        this.tabButton = button37;
        this.deleteButton = button38;
        this.gridImage = imageButton11;
        this.topLayout = constraintLayout;
        this.centerLayout = constraintLayout2;
        this.bottomLayout = constraintLayout3;
        this.footerLayout = constraintLayout4;
        this.bottomRowLayout = linearLayout2;
        this.headerRelativeLayout = relativeLayout;
        this.contentRelativeLayout = relativeLayout2;
        this.overlayLayout = relativeLayout3;
        this.bannerLayout = relativeLayout4;
        this.modeGroup = segmentedButtonGroup;
        this.inputGroup = button;
        this.divider = view3;
        this.divider2 = view4;
        this.divider3 = view5;
    }

    /**
     * The mapped setters further down call these; the concrete subclass decides how each value
     * reaches the views.
     */
    public abstract void setDpadEnabled(Boolean dpadEnabled);

    public abstract void setMenuEnabled(Boolean menuEnabled);

    public abstract void setSettingsEnabled(Boolean settingsEnabled);

    public abstract void setInputEnabled(Boolean inputEnabled);

    public abstract void setChannelEnabled(Boolean channelEnabled);

    public abstract void setMuteEnabled(Boolean muteEnabled);

    public abstract void setVolumeEnabled(Boolean volumeEnabled);

    public abstract void setPowerEnabled(Boolean powerEnabled);

    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);

    public abstract void setHostText(String hostText);

    public abstract void setDeviceText(String deviceText);

    public abstract void setAppText(String appText);

    public abstract void setKeyText(String keyText);

    public abstract void setStatusText(String statusText);

    public abstract void setFooterText(String footerText);

    public abstract void setPageIndex(Integer pageIndex);

    // The views of remote_combine_layout that the remote screen reads under their id names.

    /** btn_up */
    public Button getBtnUp() {
        // Returns enterButton rather than upButton: these getters pick views by constructor
        // position, and the field names do not match the keys they serve, so change a getter only
        // together with the layout it reads.
        return enterButton;
    }

    /** btn_down */
    public Button getBtnDown() {
        // playButton serves as the down key.
        return playButton;
    }

    /** btn_left */
    public Button getBtnLeft() {
        // exitButton serves as the left key, and fastForwardTextButton as the right key below.
        return exitButton;
    }

    /** btn_right */
    public Button getBtnRight() {
        return fastForwardTextButton;
    }

    /** btn_vol_up */
    public Button getBtnVolUp() {
        // tabButton is volume up and escapeButton volume down.
        return tabButton;
    }

    /** btn_vol_down */
    public Button getBtnVolDown() {
        return escapeButton;
    }

    /** btn_ch_up */
    public Button getBtnChUp() {
        // rightButton is channel up and leftButton channel down.
        return rightButton;
    }

    /** btn_ch_down */
    public Button getBtnChDown() {
        return leftButton;
    }

    /** LG's return key: the back key of the pad modes (binding_7), as the other families' okButton. */
    public Button getSelectButton() {
        return okButton;
    }

    /** LG's exit key: the exit key of the pad modes (btn_exit_touchpad), as the other families' forwardButton. */
    public Button getSkipButton() {
        return forwardButton;
    }

    /** the tagged key beside the number pad */
    public Button getExtraNumberButton() {
        return inputButton;
    }

    /** layout_controls */
    public ConstraintLayout getLayoutControls() {
        // footerLayout is handed out as the controls block.
        return footerLayout;
    }

    // The variables of remote_combine_layout under the names the container binding sets. Each
    // goes to the setter whose views show it (see RemoteControlBinding3): the key pad blocks and
    // the number pad show in buttons mode, the pad area (binding_5) in touchpad and mouse modes,
    // and the pointer pads (binding_8) over it in mouse mode and in LG's touchpad mode.

    private boolean touchpadMode;
    /**
     * updatePads always recomputes from all three flags, so switching one mode off does not hide a
     * pad that another mode still needs; for example, touchpad off with mouse on keeps settings
     * enabled.
     */
    private boolean mouseMode;
    private boolean pointerTouchpadMode;

    /** Shows or hides the whole layout (only the connected TV family's remote shows). */
    public void setLayoutVisible(Boolean visible) {
        // Passes the value unchanged, null included, to setInputEnabled.
        setInputEnabled(visible);
    }

    /** Control type "buttons": the key pad blocks and the number pad. */
    public void setControlTypeVideo(Boolean value) {
        // One value drives both the power and volume setters, so those two always receive the same
        // value.
        setPowerEnabled(value);
        setVolumeEnabled(value);
    }

    /** Control type "touchpad": the swipe pad. */
    public void setControlTypeAudio(Boolean value) {
        // safeUnbox makes a null value count as false, meaning the mode is off.
        touchpadMode = safeUnbox(value);
        updatePads();
    }

    /** Control type "mouse": the pointer pad. */
    public void setControlTypeImage(Boolean value) {
        mouseMode = safeUnbox(value);
        updatePads();
    }

    /** LG's control type "touchpad": its pointer pad. */
    public void setAudioAltControls(Boolean value) {
        pointerTouchpadMode = safeUnbox(value);
        updatePads();
    }

    /**
     * Example: touchpad only gives settings true and menu false; mouse or LG's touchpad gives both
     * true; all off gives both false.
     */
    private void updatePads() {
        setSettingsEnabled(touchpadMode || mouseMode || pointerTouchpadMode);
        setMenuEnabled(mouseMode || pointerTouchpadMode);
    }

    /** The key below the number pad, where it has a label. */
    public void setExtraKeysVisible(Boolean visible) {
        // Reads the deviceText field at the time of the call, so the key shows only if a non-empty
        // label is already there; setPrevChannelLabel itself does not rerun this check.
        setChannelEnabled(safeUnbox(visible) && deviceText != null && !deviceText.isEmpty());
    }

    /** The row of colour keys (shown with the key pad). */
    public void setColorKeysVisible(Boolean visible) {
        setMuteEnabled(visible);
    }

    /** The second segmented group. */
    public void setMediaKeysVisible(Boolean visible) {
        setDpadEnabled(visible);
    }

    /**
     * Each label setter forwards its value unchanged, so this block is the only mapping from the
     * container's names to the layout variables.
     */
    public void setTopLeftLabel(String label) {
        setAppText(label);
    }

    public void setTopRightLabel(String label) {
        setFooterText(label);
    }

    public void setBackLabel(String label) {
        setTitleText(label);
    }

    /** The back key of the pad modes. */
    public void setBackDescription(String description) {
        setSubtitleText(description);
    }

    public void setBottomLeftLabel(String label) {
        setHostText(label);
    }

    public void setPrevChannelLabel(String label) {
        setDeviceText(label);
    }

    public void setMenuLabel(String label) {
        setKeyText(label);
    }

    public void setSourceLabel(String label) {
        setStatusText(label);
    }

    /** The icon of the app key. */
    public void setAppIcon(Integer resId) {
        // The resource id goes into the pageIndex variable, and a null is passed on as it is.
        setPageIndex(resId);
    }

    // The two blocks the layout-size listener sizes once the layout is measured.

    /** The key pad block (topLayout). */
    public ConstraintLayout getContainer() {
        // Both getters return the live view fields, so any size set on them changes the layout
        // directly.
        return topLayout;
    }

    /** The row block below it (bottomRowLayout). */
    public LinearLayout getPreview() {
        return bottomRowLayout;
    }
}
