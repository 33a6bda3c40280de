package imageonline;

import solmenia.app.tvremote.ui.fragment.imageonline.ImageOnlineFragment;

/** Posted to the image list when the next page is asked for: kind 1 shows the loading row under the images. */
public final class ImageOnlineRunnable implements Runnable {
    public final ImageOnlineFragment fragment;
    public final int kind;

    public ImageOnlineRunnable(ImageOnlineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            fragment.imageOnlineAdapter.showLoading();
        }
    }
}
