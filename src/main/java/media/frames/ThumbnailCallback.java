package media.frames;

/** Told of each thumbnail a decode task saves (its file name) and how the task ended. */
public interface ThumbnailCallback {
    void onFrameSaved(String fileName);

    void onSuccess();

    void onFailure();
}
