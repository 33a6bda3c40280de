/*
 * Runnable that performs one of three UI updates on a SlidePhotoActivity, chosen by mode. Mode 0
 * enables or disables the next and previous buttons from the view model's position. Mode 1 shows
 * the current item's name as the action bar title. Any other mode empties the banner container.
 * The binding and the view model's media list must already be initialised; a null value there
 * throws the Kotlin uninitialised-property exception.
 */
package app.tvremote.upgrade;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import app.ui.binding.PlayerControlsBinding;

import app.viewmodel.MediaListViewModel;

import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.ui.activity.SlidePhotoActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SlidePhotoUpdater implements Runnable{

    /**
     * 0 updates the buttons, 1 updates the title, and any other value clears the banner.
     */
    public final int mode;
    public final SlidePhotoActivity activity;

    public SlidePhotoUpdater(SlidePhotoActivity slidePhotoActivity, int mode) {
        this.mode = mode;
        this.activity = slidePhotoActivity;
    }

    @Override
    public final void run() {
        SlidePhotoActivity this$0 = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlayerControlsBinding controlsBinding = this$0.binding;
                if (controlsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The view model decides whether a next item exists.
                boolean hasNext = this$0.getViewModel().hasNext();
                controlsBinding.nextButton.setEnabled(hasNext);

                PlayerControlsBinding controlsBinding2 = this$0.binding;
                if (controlsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Previous is enabled only past the first item; position 0 disables it, while
                // position 2 enables it.
                boolean hasPrevious = this$0.getViewModel().position > 0;
                controlsBinding2.previousButton.setEnabled(hasPrevious);
                break;

            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MediaListViewModel viewModel = this$0.getViewModel();
                int position = viewModel.position;
                ArrayList<MediaItem> arrayList = viewModel.mediaList;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaList");
                    throw null;
                }
                MediaItem mediaItem;
                // The index is checked against the size first, so with 3 items and position 3 the
                // item is null instead of get() throwing.
                if (position < arrayList.size()) {
                    ArrayList<MediaItem> mediaList = viewModel.mediaList;
                    if (mediaList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaList");
                        throw null;
                    }
                    mediaItem = mediaList.get(viewModel.position);
                } else {
                    mediaItem = null;
                }

                // With no item, mediaName is null and string concatenation inserts the text
                // "null".
                String mediaName = mediaItem != null ? mediaItem.getName() : null;

                int sdkInt = Build.VERSION.SDK_INT;
                ActionBar actionBar = this$0.getSupportActionBar();
                Spanned fromHtml;
                // Html.fromHtml with a flags argument exists only from API 24; older releases use
                // the one-argument form.
                if (sdkInt >= 24) {
                    // Without an action bar there is nowhere to show the title, so the update
                    // stops here.
                    if (actionBar == null) {
                        return;
                    }
                    fromHtml = Html.fromHtml("<font color=#FFFFFF'>" + mediaName + "</font>", Html.FROM_HTML_MODE_LEGACY);
                } else {
                    if (actionBar == null) {
                        return;
                    }
                    fromHtml = Html.fromHtml("<font color=#FFFFFF'>" + mediaName + "</font>");
                }
                // The title is set as a Spanned, so the font styling is kept.
                actionBar.setTitle(fromHtml);
                break;

            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Null when no banner container exists, in which case nothing happens.
                ViewGroup viewGroup = this$0.bannerContainer;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                break;
        }
    }
}
