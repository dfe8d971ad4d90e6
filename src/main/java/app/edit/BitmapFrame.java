package app.edit;

/** A decoded preview frame: its size and presentation time (µs). */
public class BitmapFrame {
    public int width;
    public int height;
    public long timestampUs;
    /** The cut size the frame was decoded with, 0 when none. */
    public int frameWidth;
    public int frameHeight;
    /**
     * The size the frame is output at (the cut fitted into the clip's box, or the clip's size), -1
     * when no cut was given.
     */
    public int outputWidth = -1;
    public int outputHeight = -1;
}
