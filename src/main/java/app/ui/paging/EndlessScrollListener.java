/*
 * Asks the screen behind a PagingCallback for the next page when a downward scroll brings the list
 * within threshold items of its end. onScrolled reads the item count and the last visible position
 * from the layout manager. It then dispatches on the FragmentSlot type to the image or video
 * screen, which posts a runnable to its list and starts a load. mLoading is set after each trigger
 * and blocks further triggers until the screen calls setLoading(false).
 */
package app.ui.paging;

import app.ui.binding.BaseListBinding;
import app.ui.binding.ListHeaderBinding;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.googlephotos.FragmentSlot;

import imageonline.ImageOnlineRunnable;

import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment;
import solmenia.app.tvremote.ui.fragment.youtube.YouTubeFragment;

import youtube.YouTubeRunnable;

import java.util.ArrayList;

import listener.PagingCallback;

import kotlin.jvm.internal.Intrinsics;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int itemCount;
    public int lastVisibleItemPosition;
    public PagingCallback listener;
    public final LinearLayoutManager mLayoutManager;
    public boolean mLoading = false;
    /**
     * Distance from the end, in items, at which the next page is requested.
     */
    public int threshold = 5;

    /** mLoading under the name the screens' page callbacks set it by. */
    public boolean getLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        this.mLoading = loading;
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        // Grids scale the threshold to five rows; for example 3 spans gives 15 items.
        this.threshold = layoutManager.getSpanCount() * 5;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleMinor;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Only downward scrolls are checked; upward scrolls and dy of 0 never trigger a load.
        if (dy > 0) {
            LinearLayoutManager layoutManager = this.mLayoutManager;
            Intrinsics.checkNotNull(layoutManager);
            this.itemCount = layoutManager.getItemCount();
            if ((Object) layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) (Object) layoutManager;
                int viewCount = staggeredGridLayoutManager.getSpanCount();
                int[] lastVisibleMinor = new int[viewCount];
                staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastVisibleMinor);
                firstVisibleMinor = 0;
                for (int i2 = 0; i2 < viewCount; i2++) {
                    if (i2 == 0) {
                        firstVisibleMinor = lastVisibleMinor[i2];
                    } else {
                        int p = lastVisibleMinor[i2];
                        if (p > firstVisibleMinor) {
                            firstVisibleMinor = p;
                        }
                    }
                }
            } else {
                firstVisibleMinor = layoutManager.findLastVisibleItemPosition();
            }
            this.lastVisibleItemPosition = firstVisibleMinor;
            // Example with threshold 5: 40 items and last visible position 35 gives 40 <= 40 and
            // triggers, but position 34 gives 40 <= 39 and does not.
            if (!this.mLoading && this.itemCount <= firstVisibleMinor + this.threshold) {
                // Without a listener nothing is requested, yet mLoading is still set, so later
                // scrolls do nothing until setLoading(false).
                if (this.listener != null) {
                    // Every listener is assumed to be a FragmentSlot; any other PagingCallback
                    // throws ClassCastException here.
                    FragmentSlot slot = (FragmentSlot) this.listener;
                    switch (slot.type) {
                        case 0:
                            // Google Photos: GooglePhotosPageLoad, split off until its screen is written.
                            break;
                        case 1:
                            ImageOnlineFragment imageOnlineFragment = (ImageOnlineFragment) slot.fragment;
                            ListHeaderBinding listHeaderBinding = imageOnlineFragment.binding;
                            if (listHeaderBinding != null) {
                                listHeaderBinding.listView.post(new ImageOnlineRunnable(imageOnlineFragment, 1));
                                // The runnable runs later on the list's UI queue, while the load
                                // starts right away.
                                imageOnlineFragment.getViewModel().load("Hello", true);
                                break;
                            } else {
                                // A null binding throws instead of loading, so this path needs the
                                // screen's view to exist.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        // Any slot type other than 0 and 1 is treated as the YouTube screen.
                        default:
                            YouTubeFragment youTubeFragment = (YouTubeFragment) slot.fragment;
                            BaseListBinding baseListBinding = youTubeFragment.binding;
                            if (baseListBinding != null) {
                                baseListBinding.recyclerView.post(new YouTubeRunnable(youTubeFragment, 1));
                                youTubeFragment.getViewModel().load("Hello", true);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                    }
                }
                // Set after dispatch; it stays true until a screen resets it through setLoading.
                this.mLoading = true;
            }
        }
    }
}
