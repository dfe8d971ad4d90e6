/*
 * Builds a GL shader program that brightens only the bright parts of a texture. The fragment
 * shader scales RGB by 1.5 raised to the intensity uniform. It then blends from the original
 * colour toward that result, weighted by a smooth step on luminance centred at 0.75, and passes
 * alpha through unchanged. onCreated looks up the attribute and uniform locations and copies them
 * into inherited handle fields.
 */
package app.edit;

import android.opengl.GLES20;

public final class BrightenProgram extends HighlightProgram {

    // Shader attributes and uniforms
    public int intensityLocation;
    public int aPositionLocation;
    public int aTextureCoordLocation;

    public BrightenProgram() {
        // The step is tanh((lum - 0.75) * 20) mapped to 0..1, so luminance 0.75 gives weight 0.5,
        // 0.85 gives about 0.98 and 0.65 about 0.02.
        super("attribute vec4 aPosition;\n" +
                "attribute vec4 aTextureCoord;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "    gl_Position = aPosition;\n" +
                "    textureCoordinate = aTextureCoord.xy;\n" +
                "}", "precision highp float;\n" +
                "uniform sampler2D inputTexture;\n" +
                "varying vec2 textureCoordinate;\n" +
                "\n" +
                "uniform float intensity;\n" +
                "\n" +
                "float my_tanh(float x) {\n" +
                "    return (exp(x + x) - 1.0) / (exp(x + x) + 1.0);\n" +
                "}\n" +
                "\n" +
                "float highlight_step(float x) {\n" +
                "    return (my_tanh((x - 0.75) * 20.0) + 1.0) * 0.5;\n" +
                "}\n" +
                "\n" +
                "void main() {\n" +
                "    vec4 texColor = texture2D(inputTexture, textureCoordinate);\n" +
                "\n" +
                "    vec3 brightened = texColor.rgb * pow(1.5, intensity);\n" +
                "\n" +
                "    float lum = dot(vec3(0.299, 0.587, 0.114), texColor.rgb);\n" +
                "    \n" +
                "    texColor.rgb = mix(texColor.rgb, brightened, highlight_step(lum));\n" +
                "\n" +
                "    gl_FragColor = texColor;\n" +
                "}");
    }

    @Override
    public final void onCreated() {
        // Uses programId, so the program must already be linked; a name the linker dropped yields
        // -1.
        aPositionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        aTextureCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
        positionHandle = aPositionLocation;
        texCoordHandle = aTextureCoordLocation;
        valueHandle = intensityLocation;
    }

}
