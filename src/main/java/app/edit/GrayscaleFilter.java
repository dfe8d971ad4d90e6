/*
 * GLSL program pair that blends each pixel between its grey luminance and its original colour by
 * inputLevel, keeping alpha. The constructor passes both shader sources to the base class.
 * onCreated, once programId exists, stores the attribute and uniform locations in this class's own
 * fields only.
 */
package app.edit;

import android.opengl.GLES20;

public final class GrayscaleFilter extends ShaderProgram {

    public int positionHandle;

    public int textureCoordHandle;

    public int levelHandle;

    public GrayscaleFilter() {
        // The luminance weights sum to 1.0, so white stays white. inputLevel 0 gives full grey and
        // 1 the original; at 0.5, pure red (1,0,0) has luminance 0.2125 and becomes about (0.606,
        // 0.106, 0.106).
        super(
"attribute vec4 aPosition;                                  \n" +
        "attribute vec4 aTextureCoord;                              \n" +
        "varying vec2 textureCoordinate;                            \n" +
        "void main() {                                              \n" +
        "    gl_Position = aPosition;                               \n" +
        "    textureCoordinate = aTextureCoord.xy;                  \n" +
        "}                                                          \n",

        "precision mediump float;\n" +
        "varying highp vec2 textureCoordinate;\n" +
        "uniform sampler2D inputTexture;\n" +
        "uniform lowp float inputLevel;\n" +
        "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
        "void main() {\n" +
        "    lowp vec4 textureColor = texture2D(inputTexture, textureCoordinate);\n" +
        "    lowp float luminance = dot(textureColor.rgb, luminanceWeighting);\n" +
        "    lowp vec3 greyScaleColor = vec3(luminance);\n" +
        "    gl_FragColor = vec4(mix(greyScaleColor, textureColor.rgb, inputLevel), textureColor.w);\n" +
        "}");
    }

    @Override
    public void onCreated() {
        this.positionHandle = GLES20.glGetAttribLocation(this.programId, "aPosition");
        this.textureCoordHandle = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");

        this.levelHandle = GLES20.glGetUniformLocation(this.programId, "inputLevel");
    }
}
