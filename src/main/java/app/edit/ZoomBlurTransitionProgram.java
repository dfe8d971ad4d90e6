package app.edit;

import android.opengl.GLES20;

/**
 * Zoom blur between two textures: the first blurs towards the centre as progress nears 0.5, then
 * the second comes out of the blur. Mode 0 zooms in, any other mode zooms out.
 */
public final class ZoomBlurTransitionProgram extends ShaderProgram {
    static final String VERTEX_SHADER = "attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = aPosition;\n"
            + "    vTextureCoord = aTextureCoord.xy;\n}\n";
    static final String FRAGMENT_SHADER = "precision highp float;\nvarying vec2 vTextureCoord;\n"
            + "uniform sampler2D texture1;\nuniform sampler2D texture2;\nuniform float progress;\n"
            + "uniform float zoom_quickness;\nuniform int width;\nuniform int height;\n"
            + "const float DIRECTION = %s;\n"
            + "void main() {\n"
            + "    float strength = (0.4 + zoom_quickness) * (1.0 - abs(2.0 * progress - 1.0));\n"
            + "    vec2 center = vec2(0.5, 0.5);\n"
            + "    vec2 toCenter = (center - vTextureCoord) * DIRECTION;\n"
            + "    vec2 texel = vec2(1.0 / float(width), 1.0 / float(height));\n"
            + "    vec4 color = vec4(0.0);\n"
            + "    for (int i = 0; i < 16; i++) {\n"
            + "        vec2 uv = clamp(vTextureCoord + toCenter * strength * float(i) / 16.0, texel, 1.0 - texel);\n"
            + "        color += mix(texture2D(texture1, uv), texture2D(texture2, uv), step(0.5, progress));\n"
            + "    }\n"
            + "    gl_FragColor = color / 16.0;\n"
            + "}\n";

    public int texture1Location;
    public int texture2Location;
    public int progressLocation;
    public int zoomQuicknessLocation;
    public int widthLocation;
    public int heightLocation;
    public int positionLocation;
    public int texCoordLocation;

    public ZoomBlurTransitionProgram(int mode) {
        super(VERTEX_SHADER, String.format(FRAGMENT_SHADER, mode == 0 ? "1.0" : "-1.0"));
    }

    @Override
    public void onCreated() {
        texture1Location = GLES20.glGetUniformLocation(programId, "texture1");
        texture2Location = GLES20.glGetUniformLocation(programId, "texture2");
        progressLocation = GLES20.glGetUniformLocation(programId, "progress");
        zoomQuicknessLocation = GLES20.glGetUniformLocation(programId, "zoom_quickness");
        widthLocation = GLES20.glGetUniformLocation(programId, "width");
        heightLocation = GLES20.glGetUniformLocation(programId, "height");
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
    }
}
