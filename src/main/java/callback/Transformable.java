/*
 * Contract for objects exposing size, corner points and rotation.
 */
package callback;

import geom.Point2F;
import geom.Size;

import java.util.List;

public interface Transformable {

    Size getSize();

    List<Point2F> getCorners();

    void setRotation(float rotation);

    float getRotation();
}
