/*
 * Builds a GL shader program that sharpens a texture. The vertex shader passes positions and
 * texture coordinates through unchanged. The fragment shader blends each pixel toward the result
 * of a 3x3 sharpening kernel, weighted by the sharpness uniform. Once the program is linked,
 * onCreated looks up the attribute and uniform locations and copies them into the inherited handle
 * fields.
 */
package app.edit;

import android.opengl.GLES20;

public final class SharpenFilterProgram extends SharpnessProgram {
    public int positionLocation;
    public int texCoordLocation;
    public int dxLocation;
    public int dyLocation;
    public int sharpnessLocation;

    public SharpenFilterProgram() {
        // The kernel subtracts the eight neighbours, spaced dx and dy apart, from nine times the
        // centre. On a flat region where every sample is 0.4, this gives 9*0.4 - 8*0.4 = 0.4, so
        // only edges change. A sharpness of 0 returns the centre and 1 returns the full kernel,
        // and alpha always comes from the centre.
        super("attribute vec4 aPosition;                                  \n" +
                        "attribute vec4 aTextureCoord;                              \n" +
                        "varying vec2 textureCoordinate;                            \n" +
                        "void main() {                                              \n" +
                        "    gl_Position = aPosition;                               \n" +
                        "    textureCoordinate = aTextureCoord.xy;                  \n" +
                        "}                                                          \n",
                        "precision highp float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputTexture;\n" +
                        "\n" +
                        "uniform float dx;\n" +
                        "uniform float dy;\n" +
                        "uniform float sharpness;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    vec4 center = texture2D(inputTexture, textureCoordinate);\n" +
                        "\n" +
                        "    vec3 mixin =\n" +
                        "        -texture2D(inputTexture, textureCoordinate + vec2(-dx, -dy)).rgb\n" +
                        "        -texture2D(inputTexture, textureCoordinate + vec2(-dx, 0.0)).rgb\n" +
                        "        -texture2D(inputTexture, textureCoordinate + vec2(-dx, +dy)).rgb\n" +
                        "        -texture2D(inputTexture, textureCoordinate + vec2(0.0, -dy)).rgb\n" +
                        "        -texture2D(inputTexture, textureCoordinate + vec2(0.0, +dy)).rgb\n" +
                        "        -texture2D(inputTexture, textureCoordinate + vec2(+dx, -dy)).rgb\n" +
                        "        -texture2D(inputTexture, textureCoordinate + vec2(+dx, 0.0)).rgb\n" +
                        "        -texture2D(inputTexture, textureCoordinate + vec2(+dx, +dy)).rgb\n" +
                        "        + center.rgb * 9.0;\n" +
                        "\n" +
                        "    gl_FragColor = vec4(mix(center.rgb, mixin, sharpness), center.a);\n" +
                        "}");
    }

    @Override
    public final void onCreated() {
        // Locations are read from the linked program in programId, so this must run after linking.
        // A name that is absent from the shaders, or optimised away, yields -1.
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        dxLocation = GLES20.glGetUniformLocation(programId, "dx");
        dyLocation = GLES20.glGetUniformLocation(programId, "dy");
        sharpnessLocation = GLES20.glGetUniformLocation(programId, "sharpness");
        // dx and dy are copied into texelWidthHandle and texelHeightHandle. Since they act as
        // neighbour offsets in texture coordinates, one texel across a 1920-pixel-wide texture
        // would be 1/1920.
        positionHandle = positionLocation;
        texCoordHandle = texCoordLocation;
        sharpnessHandle = sharpnessLocation;
        texelWidthHandle = dxLocation;
        texelHeightHandle = dyLocation;
    }
}
