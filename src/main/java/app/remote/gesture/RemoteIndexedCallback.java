package app.remote.gesture;

import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/**
 * A remote layout's segmented control-type group; the action index tells the groups apart.
 */
public final class RemoteIndexedCallback implements SegmentedButtonGroup.OnPositionChangedListener {
    public final RemoteFragment fragment;
    public final int action;

    public RemoteIndexedCallback(RemoteFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /** Positions 0, 1, 2 are the control types 1, 2, 3; the view model stores the choice as "type_control". */
    @Override
    public final void onPositionChanged(int position) {
        this.fragment.getViewModel().setControlType(position + 1);
    }
}
