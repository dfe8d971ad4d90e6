package app.log;

/**
 * Sizes of boxes fitted into other boxes.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * A width x height frame fitted, keeping its aspect, into a boxWidth x boxHeight box. For a
     * 1000x500 box, a 400x400 frame gives 500x500.
     */
    public static float[] fitSize(float width, float height, int boxWidth, int boxHeight) {
        return mapRect(boxWidth, boxHeight, width, height);
    }

    /**
     * width x height scaled, keeping its aspect, to the largest size that fits in boxWidth x
     * boxHeight. For a 1000x800 box, 200x100 gives 1000x500.
     */
    public static float[] mapRect(float boxWidth, float boxHeight, float width, float height) {
        float scale = Math.min(boxWidth / width, boxHeight / height);
        return new float[] {width * scale, height * scale};
    }

    /** A frame scaled, keeping its aspect, to fit a width x height box; null stays null. */
    public static android.graphics.Bitmap scaleFrame(android.graphics.Bitmap frame, int width, int height) {
        if (frame == null) {
            return null;
        }
        float[] size = mapRect(width, height, frame.getWidth(), frame.getHeight());
        return android.graphics.Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(size[0])),
                Math.max(1, Math.round(size[1])), true);
    }

    /** A frame scaled to exactly width x height; null stays null. */
    public static android.graphics.Bitmap scaleFrameFixed(android.graphics.Bitmap frame, int width, int height) {
        return frame == null ? null : android.graphics.Bitmap.createScaledBitmap(frame, width, height, true);
    }
}
