/*
 * Abstract Bounds subclass that also carries a width and height, copied from an Mp4BoxReader when
 * constructed from one.
 */
package app.edit;

public abstract class DimensionState extends Bounds {

    public int width;

    public int height;

    /**
     * Leaves width and height at 0.
     */
    public DimensionState() {
    }

    public DimensionState(Mp4BoxReader mp4BoxReader) {
        super(mp4BoxReader);
        this.width = mp4BoxReader.width;
        this.height = mp4BoxReader.height;
    }
}
