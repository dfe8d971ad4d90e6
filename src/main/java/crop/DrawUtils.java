/*
 * Draws a drawable as a size-by-size square centred on a point. The centre is truncated to int
 * before the bounds are set.
 */
package crop;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public abstract class DrawUtils {

    public static void drawCentered(Canvas canvas, Drawable drawable, int size, float centerX, float centerY) {
        // With an odd size the extra pixel goes right and down: for size 5, half is 2, so left is
        // cx-2 and right is cx+3.
        int halfOfSize = size / 2;
        int left = ((int) centerX) - halfOfSize;
        int top = ((int) centerY) - halfOfSize;
        drawable.setBounds(left, top, left + size, size + top);
        drawable.draw(canvas);
    }
}
