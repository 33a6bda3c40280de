/*
 * Abstract data-binding base with final references to the player control views (previous, next and
 * shuffle buttons, art image, volume and progress seek bars, elapsed and duration labels) and a
 * settable MediaViewModel2; it holds no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.viewmodel.MediaViewModel2;

public abstract class PlayerControlsBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final ImageButton buttonNext;
    public final ImageButton buttonPrevious;
    public final ImageButton buttonShuffle;
    public final ImageView imageArt;
    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns it.
     */
    public MediaViewModel2 viewModel;
    public final SeekBar seekBarProgress;
    public final SeekBar seekBarVolume;
    public final TextView textDuration;
    public final TextView textElapsed;

    /**
     * Parameter order differs from field order, so callers must follow it; swapped same-typed
     * arguments still compile but bind the wrong view.
     */
    public PlayerControlsBinding2(Object obj, View view, ImageButton buttonPrevious, ImageButton buttonNext,
            ImageButton buttonShuffle, ImageView imageArt, SeekBar seekBarVolume, SeekBar seekBarProgress,
            TextView textElapsed, TextView textDuration) {
        super(obj, view, 5);
        this.buttonPrevious = buttonPrevious;
        this.buttonNext = buttonNext;
        this.buttonShuffle = buttonShuffle;
        this.imageArt = imageArt;
        this.seekBarVolume = seekBarVolume;
        this.seekBarProgress = seekBarProgress;
        this.textElapsed = textElapsed;
        this.textDuration = textDuration;
    }
}
