package render;

import geom.Size;

/** A clip's place on the canvas as the crop screen reads it: its size (null until known). */
public abstract class CanvasInfo {
    public abstract Size getSize();
}
