/*
 * Builds a GLES 2.0 program that lightens each pixel toward white, lifting darker pixels more. An
 * intensity uniform scales how strong the effect is. The constructor hands both shader sources to
 * ShaderProgram, and onCreated then looks up the locations used to feed the program.
 */
package app.edit;

import android.opengl.GLES20;

public class IntensityShaderProgram extends ShaderProgram {
    public int positionLocation;
    public int texCoordLocation;
    public int intensityLocation;
    public IntensityShaderProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onCreated() {
        // Reads programId, so it needs a linked program. A name that is not an active attribute or
        // uniform yields -1.
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
    }

    /**
     * Passes positions through unchanged and hands the xy of the texture coordinate to the
     * fragment stage.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = aTextureCoord.xy;\n" +
                    "}";

    /**
     * Example with intensity 1.0: a black pixel (lum 0) moves 0.27 of the way to white, a pixel
     * with lum 0.5 moves 0.135, and a white pixel is unchanged. Alpha is kept.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
                    "uniform sampler2D inputTexture;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "\n" +
                    "uniform float intensity;\n" +
                    "\n" +
                    "void main() {\n" +
                    "    vec4 texColor = texture2D(inputTexture, textureCoordinate);\n" +
                    "\n" +
                    "    float lum = dot(vec3(0.299, 0.587, 0.114), texColor.rgb);\n" +
                    "    \n" +
                    "    float corrected_intensity = intensity * (1.0 - lum) * 0.27;\n" +
                    "\n" +
                    "    texColor.rgb = mix(texColor.rgb, vec3(1), corrected_intensity);\n" +
                    "\n" +
                    "    gl_FragColor = texColor;\n" +
                    "}";
}
