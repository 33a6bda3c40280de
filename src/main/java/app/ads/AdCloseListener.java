/*
 * Tells the caller of an ad show whether the ad ended or was skipped.
 */
package app.ads;

public interface AdCloseListener {
    void onAdClosed();
    void onAdSkipped();
}
