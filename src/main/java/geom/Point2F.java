package geom;

import java.util.Objects;

public final class Point2F {
    public float pointX;
    public float pointY;

    public Point2F(float x, float y) {
        this.pointX = x;
        this.pointY = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Point2F)) {
            return false;
        }
        Point2F point2F = (Point2F) obj;
        // Points are equal when both coordinates differ by less than 1e-5, e.g. (1.0, 2.0) and
        // (1.000001, 2.0). Null or another type gives false.
        return Math.abs(point2F.pointX - this.pointX) < 1.0E-5f && Math.abs(point2F.pointY - this.pointY) < 1.0E-5f;
    }

    @Override
    public final int hashCode() {
        // equals uses a tolerance, so points that compare equal may have different coordinates;
        // only a constant hash is consistent with it.
        return 0;
    }

    @Override
    public final String toString() {
        return "x: " + this.pointX + " y: " + this.pointY;
    }
}
