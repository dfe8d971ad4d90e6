/*
 * Wraps one thumbnail Bitmap. toString reports the bitmap's byte count, or "null", and always
 * prints isloading=false because no loading state is kept.
 */
package app.media;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class ThumbInfo {
    public Bitmap bitmap;

    public ThumbInfo(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    @NonNull
    public final String toString() {
        StringBuilder sb = com.google.common.primitives.a_2.i("ThumbInfo [bmp=");
        Bitmap bitmap = this.bitmap;
        sb.append(bitmap != null ? (Object) Integer.valueOf(bitmap.getByteCount()) : "null");
        sb.append(", isloading=");
        sb.append(false);
        sb.append("]");
        return sb.toString();
    }
}
