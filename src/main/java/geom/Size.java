package geom;

import java.util.Objects;

public final class Size {
    public float width;
    public float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        // Sizes are equal when width and height each differ by less than 1e-5, e.g. 100 and
        // 100.000001. Null or another type gives false.
        return Math.abs(size.width - this.width) < 1.0E-5f && Math.abs(size.height - this.height) < 1.0E-5f;
    }

    @Override
    public final int hashCode() {
        // Equality allows a tolerance, so equal sizes may hold different exact values;
        // a constant hash keeps hashCode consistent with equals.
        return 0;
    }

    @Override
    public final String toString() {
        return "width: " + this.width + " height: " + this.height;
    }
}
