package app.edit;

/** A decoded preview frame: its size and presentation time (µs). */
public class BitmapFrame {
    public int width;
    public int height;
    public long timestampUs;
    /** The cut size the frame was decoded with (frameIndex = width, rotation = height), 0 when none. */
    public int frameWidth;
    public int frameHeight;
    /** The cut's size in the source, -1 when no cut was given. */
    public int outputWidth = -1;
    public int outputHeight = -1;
}
