/*
 * Draws an external OES texture, read through a SurfaceTexture, as a full-screen quad with OpenGL
 * ES 2.0. The static helpers compile shaders and link a program; onDrawFrame then relies on
 * program, the attribute and uniform handles and textureId already being stored in the public
 * fields. Each frame it loads the SurfaceTexture transform, binds the texture and draws a
 * four-vertex strip from one interleaved buffer. GL steps are followed by checkGlError, which
 * turns a pending GL error into a thrown ca_2.
 */
package app.edit;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.huawei.hms.videoeditor.sdk.p.ca_2;

import app.log.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Code for rendering a texture onto a surface using OpenGL ES 2.0.
 */
public final class TextureRenderer {
    private static final int FLOAT_SIZE_BYTES = 4;

    /**
     * Each vertex holds five floats (x, y, z, u, v), so the stride is 5 × 4 = 20 bytes.
     */
    private static final int TRIANGLE_VERTICES_DATA_STRIDE_BYTES = 5 * FLOAT_SIZE_BYTES;

    private static final int TRIANGLE_VERTICES_DATA_POS_OFFSET = 0;

    /**
     * Counted in floats, not bytes: position(3) on the float buffer skips x, y and z to reach u.
     */
    private static final int TRIANGLE_VERTICES_DATA_UV_OFFSET = 3;

    public final FloatBuffer vertexBuffer;

    public int program;

    public int auxHandle;

    public int auxState;

    public int auxMode;

    public final float[] matrixMvp = new float[16];

    public final float[] matrixTex = new float[16];

    public int hMvp;

    public int hMvTex;

    public int hTex;

    public int hPos;

    public int textureId = -12345;

    public int lastFrameIndex = -1;

    public final ArrayList<Integer> frameIndexs = new ArrayList<>();

    public final ArrayList<Long> renderTimes = new ArrayList<>();

    public final boolean targetImageView;

    /**
     * Sets up the vertex buffer and the texture matrix.
     */
    public TextureRenderer(boolean targetImageView) {
        this.targetImageView = targetImageView;

        // Corners in strip order bottom-left, bottom-right, top-left, top-right, with UVs from 0
        // to 1 so the texture covers the whole clip space.
        float[] triangleVerticesData =
                {
                        // X, Y, Z, U, V
                        -1.0f, -1.0f, 0f, 0f, 0f, 1.0f, -1.0f, 0f, 1f, 0f, -1.0f, 1.0f, 0f, 0f, 1f, 1.0f, 1.0f, 0f,
                        1f, 1f,};

        // A direct buffer in native byte order is needed because GL reads it outside the Java
        // heap; position(0) after put makes reads start at the first vertex.
        vertexBuffer = ByteBuffer.allocateDirect(triangleVerticesData.length * FLOAT_SIZE_BYTES)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();

        vertexBuffer.put(triangleVerticesData).position(0);

        // Identity only until the first onDrawFrame overwrites it with the SurfaceTexture
        // transform.
        Matrix.setIdentityM(matrixTex, 0);
    }

    /**
     * Compile a shader.
     */
    public static int passShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);

        checkGlError("glCreateShader type=" + shaderType);

        GLES20.glShaderSource(shader, source);

        GLES20.glCompileShader(shader);

        int[] compiled = new int[1];

        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);

        // A failed compile is logged with its info log, the shader is deleted and 0 is returned,
        // which createProgram treats as failure.
        if (compiled[0] == 0) {
            LogUtil.logInfo("Could not compile shader " + shaderType + ":");

            LogUtil.logInfo(" " + GLES20.glGetShaderInfoLog(shader));

            GLES20.glDeleteShader(shader);

            shader = 0;
        }

        return shader;
    }

    /**
     * Compiles both shaders and links them into a program.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = passShader(GLES20.GL_VERTEX_SHADER, vertexSource);

        if (vertexShader == 0) {
            return 0;
        }

        int pixelShader = passShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);

        if (pixelShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }

        int program = GLES20.glCreateProgram();

        checkGlError("glCreateProgram");

        if (program == 0) {
            LogUtil.logInfo("Could not create program");
        }

        GLES20.glAttachShader(program, vertexShader);

        checkGlError("glAttachShader");

        GLES20.glAttachShader(program, pixelShader);

        checkGlError("glAttachShader");

        GLES20.glLinkProgram(program);

        // Deleting after linking only flags the shaders; GL keeps them while they are attached to
        // the program.
        GLES20.glDeleteShader(vertexShader);

        GLES20.glDeleteShader(pixelShader);

        int[] linkStatus = new int[1];

        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);

        // A link failure is reported by returning 0, while GL errors during creation or attaching
        // throw through checkGlError.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            LogUtil.logInfo("Could not link program: ");

            LogUtil.logInfo(GLES20.glGetProgramInfoLog(program));

            GLES20.glDeleteProgram(program);

            program = 0;
        }
        return program;
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();

        if (error != GLES20.GL_NO_ERROR) {
            LogUtil.logInfo(op + ": glError " + error);

            throw new ca_2(op + ": glError " + error);
        }
    }

    /**
     * Draw the current frame.
     */
    public void onDrawFrame(SurfaceTexture surfaceTexture) {
        checkGlError("onDrawFrame start");

        surfaceTexture.getTransformMatrix(matrixTex);

        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);

        GLES20.glUseProgram(program);

        checkGlError("glUseProgram");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

        // Both attribute pointers share one buffer, set to float offsets 0 and 3 with the same
        // 20-byte stride, so positions read floats 0–2 and UVs floats 3–4 of each vertex.
        vertexBuffer.position(TRIANGLE_VERTICES_DATA_POS_OFFSET);

        GLES20.glVertexAttribPointer(hPos, 3, GLES20.GL_FLOAT, false, TRIANGLE_VERTICES_DATA_STRIDE_BYTES,
            vertexBuffer);

        checkGlError("glVertexAttribPointer maPosition");

        GLES20.glEnableVertexAttribArray(hPos);

        checkGlError("glEnableVertexAttribArray maPositionHandle");

        vertexBuffer.position(TRIANGLE_VERTICES_DATA_UV_OFFSET);

        GLES20.glVertexAttribPointer(hTex, 2, GLES20.GL_FLOAT, false, TRIANGLE_VERTICES_DATA_STRIDE_BYTES,
            vertexBuffer);

        checkGlError("glVertexAttribPointer maTextureHandle");

        GLES20.glEnableVertexAttribArray(hTex);

        checkGlError("glEnableVertexAttribArray maTextureHandle");

        // The MVP is reset to identity every frame so the quad fills the viewport unchanged, while
        // the texture matrix carries the SurfaceTexture transform.
        Matrix.setIdentityM(matrixMvp, 0);

        GLES20.glUniformMatrix4fv(hMvp, 1, false, matrixMvp, 0);

        GLES20.glUniformMatrix4fv(hMvTex, 1, false, matrixTex, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Only in image-view mode is the external texture unbound after drawing; otherwise it
        // stays bound on unit 0.
        if (targetImageView) {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        }

        checkGlError("glDrawArrays");

        // glFinish blocks until the GPU has completed the draw, so the frame is finished when this
        // method returns.
        GLES20.glFinish();
    }
}
