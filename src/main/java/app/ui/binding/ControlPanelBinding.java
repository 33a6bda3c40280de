/*
 * Holds the views of a remote-control layout for data binding and exposes them under the remote
 * screen's names. The constructor stores each view passed in, and the getters only return those
 * stored references, so several names can point at the same view: headerLayout backs both
 * getRemoteLayout and getContainer. The two visibility variables are set through abstract setters
 * left to a subclass, and setLayoutVisible and setControlTypeAudio forward to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/**
 * Every view field is final and assigned once in the constructor; only the two Boolean variables
 * can change afterwards.
 */
public abstract class ControlPanelBinding extends ViewDataBinding {

    public final Button buttonA;

    public final ImageButton buttonB;

    public final ImageButton buttonC;

    public final ImageButton buttonD;

    public final ImageButton buttonE;

    public final ImageButton buttonF;

    public final ImageButton buttonG;

    public final Button buttonH;

    public final ImageButton buttonI;

    public final ImageButton buttonJ;

    public final ImageButton buttonK;

    public final ImageButton buttonL;

    public final ImageButton buttonM;

    public final Button buttonN;

    public final Button buttonO;

    public final Button buttonP;

    public final ImageButton buttonQ;

    public final Button buttonR;

    public final Button buttonS;

    public final ImageButton buttonT;

    public final RelativeLayout controlLayout;

    public final View divider;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    /**
     * Boxed Boolean, so it can be null as well as true or false; nothing in this class assigns it.
     */
    public Boolean footerVisible;

    public Boolean headerVisible;

    public final ImageButton nextButton;

    public final ImageButton prevButton;

    public final SegmentedButtonGroup segmentedGroup;

    /**
     * Parameters do not follow field order: the first two ImageButtons become prevButton and
     * nextButton, the first Button becomes buttonA, and the two ConstraintLayouts fill
     * headerLayout then footerLayout. A caller that swaps two arguments of the same type still
     * compiles but binds the wrong views, for example back and home.
     */
    public ControlPanelBinding(Object obj, View view, ImageButton imageButton, ImageButton imageButton2, Button button, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, ImageButton imageButton8, Button button2, ImageButton imageButton9, ImageButton imageButton10, ImageButton imageButton11, ImageButton imageButton12, ImageButton imageButton13, Button button3, Button button4, Button button5, ImageButton imageButton14, Button button6, Button button7, ImageButton imageButton15, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout, SegmentedButtonGroup segmentedButtonGroup, View view2) {
        // The final argument 0 tells ViewDataBinding that this binding observes no local fields,
        // so it tracks no LiveData or observable changes itself.
        super(obj, view, 0);
        this.prevButton = imageButton;
        this.nextButton = imageButton2;
        this.buttonA = button;
        this.buttonB = imageButton3;
        this.buttonC = imageButton4;
        this.buttonD = imageButton5;
        this.buttonE = imageButton6;
        this.buttonF = imageButton7;
        this.buttonG = imageButton8;
        this.buttonH = button2;
        this.buttonI = imageButton9;
        this.buttonJ = imageButton10;
        this.buttonK = imageButton11;
        this.buttonL = imageButton12;
        this.buttonM = imageButton13;
        this.buttonN = button3;
        this.buttonO = button4;
        this.buttonP = button5;
        this.buttonQ = imageButton14;
        this.buttonR = button6;
        this.buttonS = button7;
        this.buttonT = imageButton15;
        this.headerLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
        this.controlLayout = relativeLayout;
        this.segmentedGroup = segmentedButtonGroup;
        this.divider = view2;
    }

    public abstract void setFooterVisible(Boolean visible);

    public abstract void setHeaderVisible(Boolean visible);

    // The views of remote_roku_layout under the names the remote screen uses.

    /** btn_ok */
    public Button getOkButton() {
        // Returns the stored view as is; a null passed to the constructor comes back as null.
        return buttonA;
    }

    /** btn_up */
    public Button getBtnUp() {
        return buttonH;
    }

    /** btn_down */
    public Button getBtnDown() {
        return buttonN;
    }

    /** btn_left */
    public Button getBtnLeft() {
        return buttonO;
    }

    /** btn_right */
    public Button getBtnRight() {
        return buttonP;
    }

    /** btn_vol_up */
    public Button getBtnVolUp() {
        return buttonR;
    }

    /** btn_vol_down */
    public Button getBtnVolDown() {
        return buttonS;
    }

    /** btn_back */
    public ImageButton getBackButton() {
        // The back key is the first ImageButton argument, stored as prevButton.
        return prevButton;
    }

    /** btn_home */
    public ImageButton getHomeButton() {
        // The home key is the second ImageButton argument, stored as nextButton.
        return nextButton;
    }

    /** btn_power */
    public ImageButton getPowerButton() {
        return buttonB;
    }

    /** btn_mute */
    public ImageButton getMuteButton() {
        return buttonC;
    }

    /** btn_rewind */
    public ImageButton getRewindButton() {
        return buttonD;
    }

    /** btn_play */
    public ImageButton getPlayButton() {
        return buttonE;
    }

    /** btn_forward */
    public ImageButton getFastForwardButton() {
        return buttonF;
    }

    /** btn_input */
    public ImageButton getInputButton() {
        return buttonG;
    }

    /** btn_keyboard */
    public ImageButton getKeyboardButton() {
        return buttonI;
    }

    /** btn_search */
    public ImageButton getSearchButton() {
        return buttonJ;
    }

    /** btn_voice */
    public ImageButton getVoiceButton() {
        return buttonK;
    }

    /** btn_channel */
    public ImageButton getChannelButton() {
        return buttonL;
    }

    /** btn_source */
    public ImageButton getSourceButton() {
        return buttonM;
    }

    /** btn_replay */
    public ImageButton getReplayButton() {
        return buttonQ;
    }

    /** btn_options */
    public ImageButton getOptionsButton() {
        return buttonT;
    }

    /** segmented_type */
    public SegmentedButtonGroup getInputGroup() {
        return segmentedGroup;
    }

    /** layout_controls */
    public RelativeLayout getLayoutControls() {
        return controlLayout;
    }

    /** layout_remote */
    public ConstraintLayout getRemoteLayout() {
        // Same view as getContainer, so a change made through either name affects both.
        return headerLayout;
    }

    /** view_swipe */
    public View getTouchpadView() {
        return divider;
    }

    // The variables under the names the container binding sets.

    /** Shows or hides the whole layout (it shows for a Roku and when no TV is connected). */
    public void setLayoutVisible(Boolean visible) {
        // Forwards to the header variable only; the footer variable is left unchanged.
        setHeaderVisible(visible);
    }

    /** Control type "touchpad": the swipe area replaces the buttons. */
    public void setControlTypeAudio(Boolean value) {
        // Despite the name, this sets the footer variable, passing the value through unchanged,
        // null included.
        setFooterVisible(value);
    }

    /** The block of keys the layout-size listener sizes once the layout is measured. */
    public ConstraintLayout getContainer() {
        // Returns headerLayout, the same object getRemoteLayout returns.
        return headerLayout;
    }
}
