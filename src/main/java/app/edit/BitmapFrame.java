package app.edit;

/** A decoded preview frame: its size and presentation time (µs). */
public class BitmapFrame {
    public int width;
    public int height;
    public long timestampUs;
}
