package orientation;

/** A clip's position around the listener as offsets from the centre: x right, y up, z front. */
public class OrientationParams {
    public final float x;
    public final float y;
    public final float z;

    public OrientationParams(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
