package app.log;

import android.graphics.Bitmap;

/** Frame thumbnails taken from a media file by the thumbnail tasks. */
public final class ThumbnailUtil {
    private ThumbnailUtil() {
    }

    /** Receives the scaled frames of a thumbnail task, then success or a failure code. */
    public interface ThumbnailCallback {
        void onFrame(Bitmap frame);

        void onSuccess();

        void onFail(String code);
    }
}
