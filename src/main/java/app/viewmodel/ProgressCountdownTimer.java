/*
 * Countdown that runs 7.5 seconds in 50 ms ticks and moves MediaListViewModel.progress forward on
 * each tick. MediaListViewModel sets progress to 0 and restarts it for each slide; finishing does
 * nothing.
 */
package app.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

public final class ProgressCountdownTimer extends CountDownTimer {
    public final MediaListViewModel owner;

    public ProgressCountdownTimer(MediaListViewModel mediaListViewModel) {
        super(7500L, 50L);
        this.owner = mediaListViewModel;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long j) {
        // Advances the progress by one tick and wraps back to zero past 8 seconds.
        MutableLiveData<Long> mutableLiveData = this.owner.progress;
        Number number = (Number) mutableLiveData.getValue();
        if (number == null) {
            number = 0L;
        }
        long longValue = (long) 50 + number.longValue();
        Long l = Long.valueOf(longValue);
        // Example: 7990 becomes 8040, which is past 8000 and so becomes 0.
        if (longValue > 8000) {
            l = 0L;
        }
        mutableLiveData.setValue(l);
    }
}
