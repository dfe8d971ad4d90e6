package app.edit;

import android.opengl.GLES20;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** A full-canvas quad drawn as a triangle strip: positions and texture coordinates. */
public class TextureFactory {
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public final FloatBuffer vertexBuffer = floats(VERTICES);
    public final FloatBuffer textureBuffer = floats(TEX_COORDS);
    /** Bytes per vertex position: two floats. */
    public final int vertexStride = 8;
    public final int vertexCount = VERTICES.length / 2;
    /** A pass's uniform value, its target framebuffer and the texture it reads that framebuffer's copy from. */
    public float value;
    public int frameBufferId;
    public int textureId;

    public boolean isSizeValid(int width, int height) {
        return width > 0 && height > 0;
    }

    /** Draws only the crop (texture coordinates, y up) of the texture over the whole quad. */
    public final void updateTextureCoords(float left, float top, float right, float bottom) {
        textureBuffer.put(new float[]{left, bottom, right, bottom, left, top, right, top}).position(0);
    }

    /** Copies the framebuffer's colour into a new texture of the given size, for a pass to read. */
    public static int createTexture(int frameBufferId, int width, int height) {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glCopyTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 0, 0, width, height, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return tex[0];
    }

    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
