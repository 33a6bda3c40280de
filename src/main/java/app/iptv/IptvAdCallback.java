/*
 * Carries an IPTV playlist's title and message through an interstitial so that the fragment opens
 * its channel list once the ad is over. Both outcomes, closed and skipped, run the same steps.
 * Nothing happens if the fragment has no activity, the activity is finishing or the fragment has
 * no context. Otherwise an empty title is replaced by the channels string resource and the list is
 * opened.
 */
package app.iptv;

import android.app.Activity;

import app.ads.AdCloseListener;

import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment;

import tv.remote.universal.wifiremote.R;

import kotlin.jvm.internal.Intrinsics;

public final class IptvAdCallback implements AdCloseListener {
    public final IPTVFragment fragment;
    public final String message;
    public final String title;

    public IptvAdCallback(IPTVFragment iptvFragment, String title, String message) {
        this.fragment = iptvFragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onAdClosed() {
        IPTVFragment iptvFragment = this.fragment;
        if (iptvFragment.getActivity() != null) {
            Activity activity = iptvFragment.getActivity();
            Intrinsics.checkNotNull(activity);
            // The ad can end after the user has left the screen; these checks stop the fragment
            // from reading resources or opening the list without a live host.
            if (activity.isFinishing() || iptvFragment.getContext() == null) {
                return;
            }
            String name = this.title;
            // For example, a title of "News" is used as is, while an empty title shows the
            // localized channels label.
            if (name.length() == 0) {
                name = iptvFragment.getString(R.string.channels);
                Intrinsics.checkNotNullExpressionValue(name, "getString(R.string.channels)");
            }
            int state = IPTVFragment.state;
            iptvFragment.openChannelList(name, this.message);
        }
    }

    @Override
    public final void onAdSkipped() {
        IPTVFragment iptvFragment = this.fragment;
        if (iptvFragment.getActivity() != null) {
            Activity activity = iptvFragment.getActivity();
            Intrinsics.checkNotNull(activity);
            // The same guards as onAdClosed apply here.
            if (activity.isFinishing() || iptvFragment.getContext() == null) {
                return;
            }
            String name = this.title;
            if (name.length() == 0) {
                name = iptvFragment.getString(R.string.channels);
                Intrinsics.checkNotNullExpressionValue(name, "getString(R.string.channels)");
            }
            int state = IPTVFragment.state;
            iptvFragment.openChannelList(name, this.message);
        }
    }
}
