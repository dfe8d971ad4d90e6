/*
 * Holds mutable drawing state for a frame: texture and program ids, a 16-element matrix, offset,
 * zoom, flip, rotation, pivot and scale, with fixed width and height. Only setPivotScale raises
 * the dirty flag, and every other field is written directly without marking it.
 */
package app.edit;

import java.nio.ByteBuffer;

public final class FrameState {
    public ByteBuffer buffer;
    public float alpha;
    public int textureId;
    public final int width;
    public final int height;
    public final float[] matrix;
    public float opacity;
    public int programId;
    public float offsetX;
    public float offsetY;
    public float zoomX;
    public float zoomY;
    public boolean flipped;
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float scaleX;
    public float scaleY;
    public boolean dirty;

    public FrameState(int width, int height) {
        // Both ids start at -1 rather than 0, while zoom and scale start at 1 and the pivot is
        // centred at 0.5.
        textureId = -1;
        programId = -1;
        offsetX = 0;
        offsetY = 0;
        zoomX = 1;
        zoomY = 1;
        flipped = false;
        rotation = 0;
        pivotX = 0.5f;
        pivotY = 0.5f;
        scaleX = 1;
        scaleY = 1;
        dirty = false;
        alpha = 0;
        opacity = 0;
        this.width = width;
        this.height = height;
        this.matrix = new float[16];
    }

    // Marks the state dirty when any of the values changes noticeably.
    public final void setPivotScale(float pivotX, float pivotY, float scaleX, float scaleY) {
        // The 1e-7 tolerance keeps identical values from marking the state. For example, a pivotX
        // change from 0.5 to 0.6 sets dirty. The flag is only ever set here, never cleared.
        if (Math.abs(this.pivotX - pivotX) > 1e-7) dirty = true;
        if (Math.abs(this.pivotY - pivotY) > 1e-7) dirty = true;
        if (Math.abs(this.scaleX - scaleX) > 1e-7) dirty = true;
        if (Math.abs(this.scaleY - scaleY) > 1e-7) dirty = true;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
