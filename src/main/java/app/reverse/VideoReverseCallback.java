package app.reverse;

/**
 * Told how reversing a video clip ended.
 */
public interface VideoReverseCallback {
    void onSuccess();

    void onFailure();
}
