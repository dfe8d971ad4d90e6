package callback;

import android.graphics.Bitmap;

/**
 * Receives a start signal and captured bitmaps, each with its file path.
 */
public interface FrameCaptureCallback {
    void onStart();

    void onFrame(Bitmap bitmap, String filePath);
}
