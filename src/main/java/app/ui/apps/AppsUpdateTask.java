/*
 * Runnable that drives an AppsFragment's ads: mode 0 asks the fragment's ad manager to load with
 * false, and any other mode asks it to show.
 */
package app.ui.apps;

import solmenia.app.tvremote.ui.fragment.apps.AppsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AppsUpdateTask implements Runnable {

	public final AppsFragment fragment;
	public final int mode;

	public AppsUpdateTask(AppsFragment fragment,int mode){
		this.fragment = fragment;
		this.mode = mode;
	}

	@Override public final void run() {
		switch (mode){
			case 0:
			{

				int fragmentConstant = AppsFragment.STATE;
				AppsFragment owner = fragment;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				owner.getAdManager().load(false);

				break;
			}
			default:

				// Throws before the ad manager is reached if the fragment is null.
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				int adsReqCode = AppsFragment.STATE;
				fragment.getAdManager().show();


				break;
		}
	}
}
