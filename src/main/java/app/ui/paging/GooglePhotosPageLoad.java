package app.ui.paging;

import androidx.activity.b_2;

import app.googlephotos.FragmentSlot;
import app.ui.binding.BaseSignInButtonBinding;

import kotlin.jvm.internal.Intrinsics;

import solmenia.app.tvremote.ui.fragment.googlephotos.GooglePhotosFragment;

/**
 * EndlessScrollListener's Google Photos case (slot type 0), split off from it until the Google
 * Photos screen is written: it shows the list's loading row and asks for the next page.
 */
final class GooglePhotosPageLoad {
    private GooglePhotosPageLoad() {
    }

    static void load(FragmentSlot slot) {
        switch (slot.type) {
            case 0:
                GooglePhotosFragment googlePhotosFragment = (GooglePhotosFragment) slot.fragment;
                BaseSignInButtonBinding baseSignInButtonBinding = googlePhotosFragment.binding;
                if (baseSignInButtonBinding != null) {
                    baseSignInButtonBinding.listView.post(new b_2(googlePhotosFragment, 24));
                    googlePhotosFragment.getViewModel().loadMore(true);
                    break;
                } else {
                    // With no binding this throws before mLoading is set, so the flag
                    // stays false and a later scroll can trigger again.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
