/*
 * Lifecycle states of a capture; the frame listeners act only in STARTED.
 */
package app.camera.capture;

public enum CaptureState {
    INIT,
    STARTED,
    DESTROYED,
    ERROR
}
