package app.remote.progress;

/**
 * An indeterminate indicator of the progress HUD (the spinner), as opposed to the determinate
 * ones that implement ProgressListener.
 */
public interface HudIndicator {
}
