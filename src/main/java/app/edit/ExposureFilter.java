/*
 * Exposure shader: each fragment's RGB is multiplied by 2^intensity, so intensity 1 doubles
 * brightness, -1 halves it and 0 leaves the texture unchanged, while alpha is untouched. onCreated
 * looks up the locations and also copies them into the handles inherited from ExposureProgram.
 */
package app.edit;

import android.opengl.GLES20;

public final class ExposureFilter extends ExposureProgram {
    public int positionLocation;
    public int textureCoordLocation;
    public int intensityLocation;

    public ExposureFilter() {
        super("attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "void main() {\n" +
                        "    gl_Position = aPosition;\n" +
                        "    textureCoordinate = aTextureCoord.xy;\n" +
                        "}",
                "precision highp float;\n" +
                        "uniform sampler2D inputTexture;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform float intensity;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    vec4 texColor = texture2D(inputTexture, textureCoordinate);\n" +
                        "\n" +
                        "    texColor.rgb *= pow(2.0, intensity);\n" +
                        "\n" +
                        "    gl_FragColor = texColor;\n" +
                        "}");
    }

    @Override
    public final void onCreated() {
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        textureCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
        // Copying into positionHandle, texCoordHandle and valueHandle lets code reading the
        // inherited handles use this program's locations, and the public fields hold the same
        // values.
        positionHandle = positionLocation;
        texCoordHandle = textureCoordLocation;
        valueHandle = intensityLocation;
    }

}
