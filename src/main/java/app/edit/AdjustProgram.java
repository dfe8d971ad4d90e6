package app.edit;

import android.opengl.GLES20;

/** A colour-adjust pass: one quad, the input texture and one float uniform, under the names the effect reads. */
public abstract class AdjustProgram extends ShaderProgram {
    public static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    textureCoordinate = aTextureCoord.xy;\n"
            + "}";

    public int positionHandle;
    public int texCoordHandle;
    public int valueHandle;

    protected AdjustProgram(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /** Looks up the quad's attributes and the pass's value uniform. */
    protected final void locate(String valueName) {
        positionHandle = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        valueHandle = GLES20.glGetUniformLocation(programId, valueName);
    }
}
