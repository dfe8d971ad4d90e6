package app.edit;

import android.opengl.Matrix;

/** A layer drawn over the base: its blend mode (0 to 10, see BlendRenderer), alpha and placement matrix. */
public class RenderSource {
    public int blendMode;
    public float alpha = 1f;
    private final float[] matrix = new float[16];

    public RenderSource() {
        Matrix.setIdentityM(matrix, 0);
    }

    /** Model matrix in pixels (column-major, 16 floats). */
    public float[] getMatrix() {
        return matrix;
    }
}
