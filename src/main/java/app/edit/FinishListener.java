/*
 * A callback with one no-argument method that signals some work has finished.
 */
package app.edit;

public interface FinishListener {
    void onFinished();
}
