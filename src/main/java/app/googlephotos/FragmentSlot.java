package app.googlephotos;

import androidx.fragment.app.Fragment;

import listener.PagingCallback;

/** The screen a list's EndlessScrollListener asks for the next page: type 0 Google Photos, 1 online images, else YouTube. */
public final class FragmentSlot implements PagingCallback {
    public final int type;
    public final Fragment fragment;

    public FragmentSlot(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }
}
