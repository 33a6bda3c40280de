/*
 * Holds the cast control screen state for CastManager.currentItem and keeps it in step with the
 * device by polling. startProgressTimer posts ProgressTicker one second ahead on a main-looper
 * handler. Each tick asks the device for position and duration through listener objects held here
 * and subscribes once to play state. It then posts itself again while timerRunning stays true. The
 * play-state listener starts polling on Playing and stops it on any status except Finished. A seek
 * restarts polling once the device answers.
 */
package app.viewmodel;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.cast.CastManager;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.model.Song;

import java.util.concurrent.TimeUnit;

public final class MediaViewModel2 extends ViewModel {

    public final MutableLiveData<String> title = new MutableLiveData<>();

    /**
     * Starts as Buffering until the subscribed play-state listener reports.
     */
    public final MutableLiveData<MediaControl.PlayStateStatus> playState = new MutableLiveData<>(MediaControl.PlayStateStatus.Buffering);

    public final MutableLiveData<Long> position = new MutableLiveData<>(Long.valueOf(0));

    public final MutableLiveData<Long> duration = new MutableLiveData<>(Long.valueOf(0));
    public final MutableLiveData<Integer> volume = new MutableLiveData<>(0);

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable progressTicker = new ProgressTicker(this);

    /**
     * A constant -1, so the duration check in ProgressTicker passes on every tick.
     */
    public final long invalidPosition = -1;

    public boolean seeking;

    /**
     * Created once per view model, so every tick passes the same listener objects to the device.
     */
    public final PositionCallback positionListener = new PositionCallback(this);
    public final PlayStateCallbackHolder durationListener = new PlayStateCallbackHolder(this);
    public final PlayStateCallback playStateListener = new PlayStateCallback(this);
    public final VolumeCallback volumeListener = new VolumeCallback(this);

    /**
     * Read by VolumeCallback: while set, volume reports from the device are ignored.
     */
    public boolean isSeeking;

    public boolean timerRunning;

    // Set once the play-state listener is subscribed, so the ticker subscribes it only once.
    public boolean playStateSubscribed;

    public MediaViewModel2() {
        String str;
        // Without a current item the title stays unset.
        MediaItem current = CastManager.currentItem;
        if (current != null) {
            if (current.isVideo()) {
                MediaItem video = CastManager.currentItem;
                kotlin.jvm.internal.Intrinsics.checkNotNull(video);
                str = video.getThumbnailPath();
            } else {
                MediaItem audio = CastManager.currentItem;
                Song song = null;
                if (audio instanceof Song) {
                    song = (Song) audio;
                }
                if (song != null) {
                    long albumId = song.getAlbumId();
                    Uri parse = Uri.parse("content://media/external/audio/albumart");
                    // The album id becomes the last path segment of the album art content URI, for
                    // example id 42 ends the URI in /42.
                    Uri withAppendedId = ContentUris.withAppendedId(parse, albumId);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(sArtworkUri, albumId)");
                    str = withAppendedId.toString();
                } else {
                    // Audio items that are not a Song get a fixed image URL.
                    str = "http://pluspng.com/img-png/music-png-1920.png";
                }
            }
            this.title.setValue(str);
        }
    }

    public final void seekTo(long j) {
        MediaControl mediaControl = CastManager.mediaControl;
        // Without a MediaControl the seek is dropped and position keeps its value.
        if (mediaControl == null) {
            return;
        }
        // The position is shown at once, before the device confirms the seek.
        this.position.setValue(j);
        mediaControl.seek(j, new PlaybackSeekListener(this));
    }

    public final void startProgressTimer() {
        this.timerRunning = true;
        // Each call replaces any pending run with one delayed run; stopProgressTimer removes it.
        this.handler.removeCallbacks(this.progressTicker);
        this.handler.postDelayed(this.progressTicker, TimeUnit.SECONDS.toMillis(1));
    }

    public final void stopProgressTimer() {
        // Clearing the flag keeps a tick that is already running from posting itself again.
        this.timerRunning = false;
        this.handler.removeCallbacks(this.progressTicker);
    }

    /** stopProgressTimer under the name the cast control screen's listeners call. */
    public final void stopPolling() {
        stopProgressTimer();
    }

    /**
     * The duration listener: stores each duration the device reports; errors leave the last
     * duration unchanged.
     */
    public static final class PlayStateCallbackHolder implements MediaControl.DurationListener {
        public final MediaViewModel2 viewModel;

        public PlayStateCallbackHolder(MediaViewModel2 viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onError(ServiceCommandError error) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        }

        @Override
        public final void onSuccess(Object obj) {
            // The reported value is read as a Number and stored as a long.
            this.viewModel.duration.setValue(Long.valueOf(((Number) obj).longValue()));
        }
    }

    /**
     * The once-a-second tick while casting: asks the device for the position, for the duration
     * while no position is known, subscribes to the play state once, and posts itself again while
     * the timer runs.
     */
    public static final class ProgressTicker implements Runnable {
        public final MediaViewModel2 viewModel;

        public ProgressTicker(MediaViewModel2 viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void run() {
            MediaViewModel2 model = this.viewModel;
            MediaControl mediaControl = CastManager.mediaControl;
            if (mediaControl != null) {
                // Position reports go to PositionCallback, which writes position.
                mediaControl.getPosition(model.positionListener);
            }
            if (model.invalidPosition < 0) {
                MediaControl durationControl = CastManager.mediaControl;
                if (durationControl != null) {
                    durationControl.getDuration(model.durationListener);
                }
            }
            MediaControl playStateControl = CastManager.mediaControl;
            if (playStateControl != null && !model.playStateSubscribed) {
                // The subscription happens on the first tick that finds a MediaControl.
                playStateControl.subscribePlayState(model.playStateListener);
                model.playStateSubscribed = true;
            }
            if (model.timerRunning) {
                // Reposting goes through startProgressTimer, which also removes any other pending
                // tick first.
                model.startProgressTimer();
            }
        }
    }
}
