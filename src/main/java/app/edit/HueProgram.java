package app.edit;

import android.opengl.GLES20;

/** Rotates each pixel's hue by hueAdjust radians (in YIQ space), keeping luma and alpha. */
public class HueProgram extends ShaderProgram {
    public int positionHandle;
    public int texCoordHandle;
    public int valueHandle;

    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main() {\n"
                    + "    gl_Position = aPosition;\n"
                    + "    textureCoordinate = aTextureCoord.xy;\n"
                    + "}";

    private static final String FRAGMENT_SHADER =
            "precision highp float;\n"
                    + "uniform sampler2D inputTexture;\n"
                    + "uniform float hueAdjust;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main() {\n"
                    + "    vec4 color = texture2D(inputTexture, textureCoordinate);\n"
                    + "    float y = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
                    + "    float i = dot(color.rgb, vec3(0.596, -0.274, -0.322));\n"
                    + "    float q = dot(color.rgb, vec3(0.211, -0.523, 0.312));\n"
                    + "    float hue = atan(q, i) + hueAdjust;\n"
                    + "    float chroma = sqrt(i * i + q * q);\n"
                    + "    i = chroma * cos(hue);\n"
                    + "    q = chroma * sin(hue);\n"
                    + "    gl_FragColor = vec4(y + 0.956 * i + 0.621 * q, y - 0.272 * i - 0.647 * q,"
                    + " y - 1.107 * i + 1.704 * q, color.a);\n"
                    + "}";

    public HueProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onCreated() {
        positionHandle = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        valueHandle = GLES20.glGetUniformLocation(programId, "hueAdjust");
    }
}
