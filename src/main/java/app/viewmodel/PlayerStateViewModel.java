package app.viewmodel;

/**
 * Position starts at -1 while the other states start unset.
 */
public final class PlayerStateViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.g0_2 playing = new androidx.lifecycle.g0_2();
    public final androidx.lifecycle.g0_2 paused = new androidx.lifecycle.g0_2();
    public final androidx.lifecycle.g0_2 buffering = new androidx.lifecycle.g0_2();
    public final androidx.lifecycle.g0_2 position = new androidx.lifecycle.g0_2(-1L);
}
