/*
 * Callback for image work: success, errors, bitmaps, and saved paths by index.
 */
package callback;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onSuccess();

    void onError(Exception exception);

    void onBitmap(Bitmap bitmap);

    void onSaved(long index, String imagePath);
}
