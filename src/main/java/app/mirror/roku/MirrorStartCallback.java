package app.mirror.roku;

import app.ads.AdCloseListener;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.mirror.ScreenMirrorFragment;

/**
 * The mirror screen's start after the ad (app.mirror.signin.CallbackAdapter's mode 2, split off
 * from that R8 merge): the start button is enabled again and the host activity starts mirroring,
 * whether the ad was shown or skipped.
 */
public final class MirrorStartCallback implements AdCloseListener {
    private final ScreenMirrorFragment fragment;

    public MirrorStartCallback(ScreenMirrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        onAdSkipped();
    }

    @Override
    public void onAdSkipped() {
        if (fragment.listener != null) {
            ((MainActivity) fragment.listener).startMirroring();
        }
        fragment.binding.secondButton.setEnabled(true);
    }
}
