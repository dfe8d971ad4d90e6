/*
 * Pairs a Bitmap with a timestamp that starts at 0.
 */
package app.edit;

import android.graphics.Bitmap;

public final class FrameData {
    public long timestamp = 0;
    public Bitmap bitmap;
}
