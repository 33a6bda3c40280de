/*
 * Tells a GridLayoutManager how many spans each adapter position takes on three screens, picked by
 * mode: 0 for the apps list, 1 for the Google Photos list, and any other value for the online
 * image list. The fragment passed in must match the mode, because it is cast to that screen's
 * fragment type to reach its adapter. That adapter must also be assigned before the layout asks
 * for spans.
 */
package app.ui.apps;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import solmenia.app.tvremote.ui.fragment.apps.AppsFragment;
import solmenia.app.tvremote.ui.fragment.googlephotos.GooglePhotosFragment;
import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment;

import app.tvremote.adapter.AppListAdapter;
import app.tvremote.adapter.LoadMoreAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AppsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	public final Fragment fragment;
	public final int mode;

	public AppsSpanSizeLookup(Fragment fragment,int mode){
		super();
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override public final int getSpanSize(int position) {
		int result;

		switch (mode){
			case 0:
				AppsFragment f = (AppsFragment) fragment;

				AppListAdapter adapter = f.appAdapter;
				// An adapter that is not yet assigned ends in a Kotlin
				// UninitializedPropertyAccessException, and the throw null after it is never
				// reached.
				if (adapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("appAdapter");
					throw null;
				}
				int itemType = adapter.getItemViewType(position);
				// View types 0, 8 and 5 take 3 spans and every other type takes one. For example,
				// a type 8 item at position 4 gets 3 and a type 2 item gets 1.
				result = (itemType == 0 || itemType == 8 || itemType == 5) ? 3 : 1;


				break;
			case 1:
				GooglePhotosFragment photosFragment = (GooglePhotosFragment) fragment;

				LoadMoreAdapter photosAdapter = photosFragment.googlePhotosAdapter;
				if (photosAdapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("googlePhotosAdapter");
					throw null;
				}
				int photosItemType = photosAdapter.getItemViewType(position);
				// View type 0 takes one span and view type 1 takes 3, so ordinary items sit side
				// by side while a type 1 item is three spans wide.
				result = photosItemType != 0 ? (photosItemType != 1 ? -1 : 3) :  1;

				break;
			default:
				ImageOnlineFragment imageFragment = (ImageOnlineFragment) fragment;

				LoadMoreAdapter imageAdapter = imageFragment.imageOnlineAdapter;
				if (imageAdapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("imageOnlineAdapter");
					throw null;
				}
				int imageItemType = imageAdapter.getItemViewType(position);
				result = imageItemType != 0 ? (imageItemType != 1 ? -1 : 3) : 1;

				break;
		}

		return result;
	}
}
