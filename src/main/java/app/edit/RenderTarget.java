package app.edit;

/**
 * The external texture a decoder renders into and its size; the crop (texture coordinates, 0 to 1,
 * y up, cropChanged when it was changed) and the flips (1 = flipped) to draw it with.
 */
public class RenderTarget {
    public final int textureId;
    public final int width;
    public final int height;
    public float cropLeft;
    public float cropTop = 1f;
    public float cropRight = 1f;
    public float cropBottom;
    public boolean cropChanged;
    public float flipX;
    public float flipY;

    public RenderTarget(int textureId, int width, int height) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
    }
}
