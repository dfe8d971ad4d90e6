package app.edit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** A full-canvas quad drawn as a triangle strip: positions and texture coordinates. */
public class TextureFactory {
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public final FloatBuffer vertexBuffer = floats(VERTICES);
    public final FloatBuffer texCoordBuffer = floats(TEX_COORDS);
    /** Bytes per vertex position: two floats. */
    public final int stride = 8;
    public final int vertexCount = VERTICES.length / 2;
    /** The names the effects read these by. */
    public final int vertexStride = stride;
    public final FloatBuffer textureBuffer = texCoordBuffer;

    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
