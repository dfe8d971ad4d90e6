package app.audio3;

/** What PcmRecorder tells its panel: each buffer's peak and length, and the end of a take. */
public interface RecordingListener {
    void onRecordCompleted(int peak, long durationMs);

    void onRecordSaved(int resultCode, String path);
}
