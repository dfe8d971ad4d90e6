package app.speech;

/** Receives the frames of one task, then its end or error. */
public interface DecodeCallback {
    void onFrame(AudioFrame frame);

    void onComplete();

    void onError(String taskId, String errorMsg);
}
