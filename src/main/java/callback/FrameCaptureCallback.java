package callback;

import android.graphics.Bitmap;

/**
 * Receives captured bitmaps, each with its file path, or a failure signal.
 */
public interface FrameCaptureCallback {
    void onFailure();

    void onFrame(Bitmap bitmap, String filePath);
}
