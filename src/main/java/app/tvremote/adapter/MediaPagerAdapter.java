/*
 * Supplies the two pages of a ViewPager2: page 0 is an AllMediaFragment and every other position
 * is an AllAlbumFragment. Both receive isPhoto under the "is_photo" key of their arguments, so the
 * same pair of pages serves either mode the flag selects.
 */
package app.tvremote.adapter;

import app.ui.base.BaseFragment;
import app.ui.gallery.AllAlbumFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import solmenia.app.tvremote.ui.fragment.gallery.AllMediaFragment;

public final class MediaPagerAdapter extends FragmentStateAdapter {
    public final boolean isPhoto;

    public MediaPagerAdapter(Fragment fragment, boolean isPhoto) {
        super(fragment);
        this.isPhoto = isPhoto;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final BaseFragment createFragment(int position) {
        if (position == 0) {
            AllMediaFragment allMediaFragment = new AllMediaFragment();
            Bundle bundle = new Bundle();
            // Passed through arguments so the flag survives when the system recreates the fragment
            // from saved state.
            bundle.putBoolean("is_photo", this.isPhoto);
            allMediaFragment.setArguments(bundle);
            return allMediaFragment;
        }
        AllAlbumFragment allAlbumFragment = new AllAlbumFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("is_photo", this.isPhoto);
        allAlbumFragment.setArguments(bundle2);
        return allAlbumFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Fixed at two, so createFragment is only asked for positions 0 and 1.
        return 2;
    }
}
