package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ToggleViewModel extends ViewModel {
    public final MutableLiveData<Boolean> playing = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> paused = new MutableLiveData<>(false);
    /**
     * These point to the same LiveData objects, so a write through either name is seen through
     * both.
     */
    public final MutableLiveData<Boolean> playingState = this.playing;
    public final MutableLiveData<Boolean> pausedState = this.paused;

    /**
     * The device list reads the same two values under its own names: whether the list is empty
     * (the searching text shows) and whether the search took too long (the hint message shows).
     */
    public final MutableLiveData<Boolean> isListEmpty = this.playing;
    public final MutableLiveData<Boolean> emptyState = this.playing;
    public final MutableLiveData<Boolean> titleVisible = this.playing;
    public final MutableLiveData<Boolean> isSearchTooSlow = this.paused;
    public final MutableLiveData<Boolean> emptyVisible = this.paused;
    public final MutableLiveData<Boolean> messageVisible = this.paused;
}
