package media.frames;

import callback.FrameCaptureCallback;

import java.io.IOException;

/**
 * 获取缩略图的runnable
 */
public final class ExtractTask implements Runnable {

    public final String path;

    public final int width;

    public final int height;

    public final long startTime;

    public final String key;

    public final FrameCaptureCallback callback;

    /**
     * Each run uses a new extractor, so cacheNames starts empty. key is passed as the output
     * directory. An IOException goes to onFailure when a callback exists.
     */
    @Override
    public final void run() {
        ThumbnailExtractor extractor = new ThumbnailExtractor();
        try {
            extractor.requestThumbnails(path, width, height, startTime, key, callback);
        } catch (IOException e) {
            com.google.common.primitives.a_2.o(e, com.google.common.primitives.a_2.v("IOException :"));
            if (callback != null) {
                callback.onFailure();
            }
        }

    }

    public ExtractTask(String path, int width, int height, long time, String key, FrameCaptureCallback callback) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.startTime = time;
        this.key = key;
        this.callback = callback;
    }
}
