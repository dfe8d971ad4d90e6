/*
 * GLSL program pair that adds a uniform brightness offset to each RGB channel of a sampled texture
 * and keeps alpha. The constructor hands both shader sources to the base class. onCreated, which
 * needs an existing programId, looks up the attribute and uniform locations and mirrors them into
 * the base class's fields.
 */
package app.edit;

import android.opengl.GLES20;

public final class BrightnessFilter extends BrightnessProgram {
    public int positionHandle;

    public int textureCoordHandle;

    public int brightnessHandle;

    public BrightnessFilter() {
        // With brightness 0.2 a channel of 0.5 becomes 0.7; a negative brightness darkens.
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
        "uniform lowp float brightness;\n" +
        "\n" +
        "void main()\n" +
        "{\n" +
        "    lowp vec4 textureColor = texture2D(inputTexture, textureCoordinate);\n" +
        "    gl_FragColor = vec4((textureColor.rgb + vec3(brightness)), textureColor.w);\n" +
        "}");
    }

    @Override
    public void onCreated() {
        this.positionHandle = GLES20.glGetAttribLocation(this.programId, "aPosition");
        this.textureCoordHandle = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");

        this.brightnessHandle = GLES20.glGetUniformLocation(this.programId, "brightness");
        // The base class's fields receive the same locations, so both sets hold identical handles.
        super.positionHandle = positionHandle;
        texCoordHandle = textureCoordHandle;
        valueHandle = brightnessHandle;
    }
}
