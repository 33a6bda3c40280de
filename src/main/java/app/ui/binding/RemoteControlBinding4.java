/*
 * Declares the views of a TV remote layout: direction buttons, select, media and app keys, a
 * control-type selector and the blocks that hold them, plus two nullable Boolean variables. The
 * abstract setters setSwipeEnabled and setBackEnabled are where a subclass turns those variables
 * into visibility changes. The getters return the same view objects under the names the remote
 * screen uses, so callers may work through either name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import solmenia.app.tvremote.widget.ButtonTouch;
import solmenia.app.tvremote.widget.ImageButtonTouch;

public abstract class RemoteControlBinding4 extends ViewDataBinding {
    public final ImageButton backButton;
    public final ButtonTouch downButton;
    public final ImageButtonTouch forwardButton;
    public final ImageButtonTouch homeButton;
    public final ButtonTouch leftButton;
    public final ImageButton menuButton;
    public final ImageButton netflixButton;
    public final ImageButton playPauseButton;
    public final ImageButton primeVideoButton;
    public final ImageButtonTouch rewindButton;
    public final ButtonTouch rightButton;
    public final Button selectButton;
    public final View swipeView;
    public final ButtonTouch upButton;
    public final ImageButton youtubeButton;
    /**
     * Null until setBackEnabled stores a value.
     */
    public Boolean backEnabled;
    public final RelativeLayout bottomLayout;
    public final ConstraintLayout controlsLayout;
    /**
     * Null until setSwipeEnabled stores a value.
     */
    public Boolean swipeEnabled;
    public final ConstraintLayout topLayout;
    public final SegmentedButtonGroup typeSelector;

    public abstract void setSwipeEnabled(Boolean bool);

    public abstract void setBackEnabled(Boolean bool);

    // The names the remote screen and the container binding use.

    public ButtonTouch getBtnUp() {
        return upButton;
    }

    public ButtonTouch getBtnDown() {
        return downButton;
    }

    public ButtonTouch getBtnLeft() {
        return leftButton;
    }

    public ButtonTouch getBtnRight() {
        return rightButton;
    }

    public Button getOkButton() {
        return selectButton;
    }

    public ImageButton getPlayButton() {
        return playPauseButton;
    }

    public ImageButtonTouch getFastForwardButton() {
        return forwardButton;
    }

    /** The Netflix key. */
    public ImageButton getMuteButton() {
        return netflixButton;
    }

    /** The YouTube key. */
    public ImageButton getVolumeButton() {
        return youtubeButton;
    }

    /** The Prime Video key. */
    public ImageButton getSettingsButton() {
        return primeVideoButton;
    }

    public SegmentedButtonGroup getInputGroup() {
        return typeSelector;
    }

    public ConstraintLayout getLayoutControls() {
        return controlsLayout;
    }

    /** The touchpad area, shown instead of the direction pad in touchpad mode. */
    public RelativeLayout getCenterLayout() {
        // Returns the same view as getPreview.
        return bottomLayout;
    }

    public View getTouchpadView() {
        return swipeView;
    }

    /** Shows or hides the whole layout. */
    public void setLayoutVisible(Boolean visible) {
        // In RemoteControlBindingImpl, false or null hides the root layout and true shows it once
        // bindings run.
        setBackEnabled(visible);
    }

    /** Control type "touchpad": the swipe area replaces the direction pad. */
    public void setControlTypeAudio(Boolean value) {
        // In RemoteControlBindingImpl, true hides the top block and shows the bottom one once
        // bindings run, while false or null does the reverse.
        setSwipeEnabled(value);
    }

    public RemoteControlBinding4(Object obj, final View view, final ImageButton imageButton, final ButtonTouch buttonTouch, final ImageButtonTouch imageButtonTouch, final ImageButtonTouch imageButtonTouch2, final ButtonTouch buttonTouch2, final ImageButton imageButton2, final ImageButton imageButton3, final ImageButton imageButton4, final ImageButton imageButton5, final ImageButtonTouch imageButtonTouch3, final ButtonTouch buttonTouch3, final Button button, final ButtonTouch buttonTouch4, final ImageButton imageButton6, final ConstraintLayout constraintLayout, final ConstraintLayout constraintLayout2, final RelativeLayout relativeLayout, final SegmentedButtonGroup segmentedButtonGroup, final View view2) {
        // Zero observable field slots, so no LiveData is watched and the views change only through
        // the two setters.
        super(obj, view, 0);
        // Each parameter goes to one field in the order given; RemoteControlBindingImpl passes
        // views from its mapBindings array in this same order.
        this.backButton = imageButton;
        this.downButton = buttonTouch;
        this.forwardButton = imageButtonTouch;
        this.homeButton = imageButtonTouch2;
        this.leftButton = buttonTouch2;
        this.menuButton = imageButton2;
        this.netflixButton = imageButton3;
        this.playPauseButton = imageButton4;
        this.primeVideoButton = imageButton5;
        this.rewindButton = imageButtonTouch3;
        this.rightButton = buttonTouch3;
        this.selectButton = button;
        this.upButton = buttonTouch4;
        this.youtubeButton = imageButton6;
        this.topLayout = constraintLayout;
        this.controlsLayout = constraintLayout2;
        this.bottomLayout = relativeLayout;
        this.typeSelector = segmentedButtonGroup;
        this.swipeView = view2;
    }

    // The two blocks the layout-size listener sizes once the layout is measured.

    /** The direction pad block. */
    public ConstraintLayout getContainer() {
        // The same topLayout that RemoteControlBindingImpl hides while swipe is enabled.
        return topLayout;
    }

    /** The touchpad block, as wide as the direction pad. */
    public RelativeLayout getPreview() {
        return bottomLayout;
    }
}
