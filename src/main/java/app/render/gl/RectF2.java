package app.render.gl;

/** A rectangle by its edges, in the caller's units. */
public class RectF2 {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public RectF2() {
    }

    public RectF2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** From (0, 0) to (right, bottom), e.g. (1, 1) for the whole unit box. */
    public RectF2(float right, float bottom) {
        this(0F, 0F, right, bottom);
    }
}
