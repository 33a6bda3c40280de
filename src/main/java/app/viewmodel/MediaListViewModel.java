/*
 * Drives a slideshow over mediaList: position picks the current item, playCurrent casts it off the
 * main thread, and hasNext tells whether a later item exists. While isPlaying is true, resetTimer
 * schedules onSlideTimeUp 7.5 seconds ahead on a main-looper handler. It also restarts a
 * ProgressCountdownTimer that moves progress forward in 50 ms steps over the same span. mediaList
 * must be assigned before playCurrent or hasNext runs, or they throw.
 */
package app.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.app.tvremote.model.MediaItem;

import java.util.ArrayList;

import tv.remote.universal.wifiremote.R;

public final class MediaListViewModel extends ViewModel {
    public final MutableLiveData<Boolean> playState = new MutableLiveData<>(false);

    public final MutableLiveData<Integer> playIcon = new MutableLiveData<>(Integer.valueOf(R.mipmap.ic_play_small));

    public final MutableLiveData<Long> progress = new MutableLiveData<>(0L);

    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);

    public ArrayList<MediaItem> mediaList;

    public final MutableLiveData<Boolean> controlsVisible = new MutableLiveData<>(false);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ProgressCountdownTimer timer = new ProgressCountdownTimer(this);

    public int position;

    public final void playCurrent() {
        MediaItem mediaItem;
        int i = this.position;
        ArrayList<MediaItem> arrayList = this.mediaList;
        if (arrayList != null) {
            // A position at or past the end casts nothing.
            if (i < arrayList.size()) {
                mediaItem = arrayList.get(this.position);
            } else {
                mediaItem = null;
            }
            if (mediaItem != null) {
                // A new supervisor scope on the IO dispatcher is used, not the view model scope,
                // so clearing the view model does not cancel the cast.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getIO())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayItemContinuation(mediaItem, null));
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaList");
        throw null;
    }

    public final boolean hasNext() {
        int i = this.position;
        ArrayList<MediaItem> arrayList = this.mediaList;
        if (arrayList != null) {
            // Example: with three items, position 1 gives true and position 2 gives false.
            if (i < arrayList.size() - 1) {
                return true;
            }
            return false;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaList");
        throw null;
    }

    public final void resetTimer() {
        // Pending callbacks are dropped first, so at most one time-up stays scheduled. When not
        // playing, nothing is rescheduled and the countdown is left as it is.
        this.handler.removeCallbacksAndMessages(null);
        Boolean value = this.isPlaying.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        if (value.booleanValue()) {
            this.handler.postDelayed(this::onSlideTimeUp, 7500);
            this.timer.cancel();
            this.progress.setValue(0L);
            this.timer.start();
        }
    }

    /**
     * Runs when a slide's 7.5 seconds are up: while still playing, it sets playState to true, the
     * sign that the next slide is due.
     */
    public final void onSlideTimeUp() {
        Boolean playing = this.isPlaying.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(playing);
        if (playing.booleanValue()) {
            this.playState.setValue(Boolean.TRUE);
        }
    }
}
