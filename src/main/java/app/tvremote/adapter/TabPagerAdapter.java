/*
 * Supplies a fixed three-page ViewPager2 of audio tabs hosted by a fragment: page 0 is
 * SongsFragment, page 1 SecondAudioTabFragment and page 2 ThirdAudioTabFragment, each created
 * fresh on request.
 */
package app.tvremote.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.audio.SecondAudioTabFragment;
import app.ui.audio.ThirdAudioTabFragment;
import app.ui.fragment.BaseFragment;

import solmenia.app.tvremote.ui.fragment.audio.SongsFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(Fragment fragment) {
        super(fragment);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public final int getItemCount() {
        // Must agree with createFragment, where any position from 2 up yields
        // ThirdAudioTabFragment.
        return 3;
    }

    @Override
    public final BaseFragment createFragment(int position) {
        return position != 0 ? position != 1 ? new ThirdAudioTabFragment() : new SecondAudioTabFragment() : new SongsFragment();
    }
}
