/*
 * Runs one deferred step for RemoteFragment, chosen by the constructor's action index. The step
 * either sets initialLoad, calls one of the fragment's adjust...Layout methods, or sends a KEY_UP
 * action for one of two key codes. As a Runnable, it does its work on whatever thread runs it.
 * Each branch reads the fragment's fields at run time instead of capturing them earlier.
 */
package app.remote.gesture;

import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

import remote.KeyAction2;
import host.RemoteHost;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteKeyRunnable implements Runnable {
    public final RemoteFragment fragment;
    public final int action;

    public RemoteKeyRunnable(RemoteFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // KEY_UP is used only by the two key branches; the other branches ignore it.
        KeyAction2 keyAction = KeyAction2.KEY_UP;
        switch (this.action) {
            case 0:
                int i = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This class only ever sets initialLoad to true and never clears it.
                fragment.initialLoad = true;
                return;
            case 1:
                int i2 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Cases 1 through 7 each call exactly one adjust method and nothing else, so the
                // action index is the only link between a posted runnable and its layout.
                fragment.adjustLgLayout();
                return;
            case 2:
                int i3 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.adjustAndroidTvLayout();
                return;
            case 3:
                int i4 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.adjustGarraliaLayout();
                return;
            case 4:
                int i5 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.adjustFireTvLayout();
                return;
            case 5:
                int i6 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.adjustSonyLayout();
                return;
            case 6:
                int i7 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.adjustRokuLayout();
                return;
            case 7:
                int i8 = RemoteFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.adjustSamsungLayout();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteListener = fragment.listener;
                // With no host attached, the key-up is dropped without notice; a non-null listener
                // must be a MainActivity, or the cast throws.
                if (remoteListener != null) {
                    ((MainActivity) remoteListener).handleKeyAction(11, keyAction);
                    return;
                }
                return;
            // Every action other than 0 to 8 lands here and sends key code 12.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteHost remoteListener2 = fragment.listener;
                if (remoteListener2 != null) {
                    ((MainActivity) remoteListener2).handleKeyAction(12, keyAction);
                    return;
                }
                return;
        }
    }
}
