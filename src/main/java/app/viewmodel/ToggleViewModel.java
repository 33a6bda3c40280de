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
}
