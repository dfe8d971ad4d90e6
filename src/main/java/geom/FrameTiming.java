/*
 * Frame width and height fixed at construction, plus a timestamp that can be reassigned.
 */
package geom;

public final class FrameTiming {
    public long timestamp;
    public final int width;
    public final int height;

    public FrameTiming(int width, int height, long timestamp) {
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
    }
}
