package geom;

/** A video file's length (ms) and frame size, read from the file itself. */
public final class MediaMetadata {
    public long duration;
    public int width;
    public int height;
}
