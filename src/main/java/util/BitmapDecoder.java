/*
 * Decodes an image file, downsampling it so that the longer side is roughly 1024 pixels or less.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.common.primitives.a_2;

public final class BitmapDecoder {
    public static Bitmap decodeScaledBitmap(String str) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions. If the file cannot be read, they stay
        // non-positive, which leads to a sample size of 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        int max = Math.max(options.outWidth, options.outHeight);
        // For a longest side of 3000, the ratio is about 2.93 and is truncated to 2, so a
        // 1500-pixel side is decoded and can still exceed 1024.
        float f = max > 1024 ? ((float) max) / 1024.0f : 1.0f;
        if (f < 1.0f) {
            f = 1.0f;
        }
        options.inSampleSize = (int) f;
        options.inJustDecodeBounds = false;
        try {
            bitmap = BitmapFactory.decodeFile(str, options);
            return bitmap;
        } catch (Exception e) {
            a_2.p(e, a_2.v("decodeFile failed :"));
            return bitmap;
        }
    }
}
