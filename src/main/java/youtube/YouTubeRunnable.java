package youtube;

import solmenia.app.tvremote.ui.fragment.youtube.YouTubeFragment;

/** Posted to the video list when the next page is asked for: kind 1 shows the loading row under the videos. */
public final class YouTubeRunnable implements Runnable {
    public final YouTubeFragment fragment;
    public final int kind;

    public YouTubeRunnable(YouTubeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            fragment.youtubeAdapter.showLoading();
        }
    }
}
