/*
 * Holds playback state as LiveData: playing, paused and buffering start with no value, while
 * position starts at -1.
 */
package app.viewmodel;

public final class PlayerStateViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData playing = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData paused = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData buffering = new androidx.lifecycle.MutableLiveData();
    /**
     * The start value is a Long, so observers read position as a Long.
     */
    public final androidx.lifecycle.MutableLiveData position = new androidx.lifecycle.MutableLiveData(-1L);
}
