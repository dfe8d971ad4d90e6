package app.edit;

/** A decoded preview frame: its size and presentation time (µs). */
public class BitmapFrame {
    public int width;
    public int height;
    public long timestampUs;
    /** The cut size the frame was decoded with (frameIndex = width, rotation = height), 0 when none. */
    public int frameIndex;
    public int rotation;
    /** The cut's size in the source, -1 when no cut was given. */
    public int offsetX = -1;
    public int offsetY = -1;
}
