package app.callback;

import app.reverse.VideoReverseCallback;

/**
 * Told how a reverse request on a video clip ended, including switching a reversed clip back.
 */
public interface ReverseCallback extends VideoReverseCallback {
    void onCancel();
}
