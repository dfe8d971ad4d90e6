/*
 * A single-method interface for types that hand out a HashMap.
 */
package app.render.gl2;

import java.util.HashMap;

public interface MapSource {

	HashMap createMap();
}
