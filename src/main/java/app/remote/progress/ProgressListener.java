/*
 * The dialog pushes the maximum, and the builder pushes each progress value.
 */
package app.remote.progress;

public interface ProgressListener {

    void setProgress(int progress);

    void setMax(int max);
}
