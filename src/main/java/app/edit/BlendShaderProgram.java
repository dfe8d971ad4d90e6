package app.edit;

import android.opengl.GLES20;

/** Draws a layer over the base texture with a blend expression of base and blend, at the layer's alpha. */
public final class BlendShaderProgram extends ShaderProgram {
    static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\nattribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n"
            + "    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = aTextureCoord.xy;\n}\n";
    static final String FRAGMENT_SHADER = "precision mediump float;\nvarying vec2 vTextureCoord;\n"
            + "uniform sampler2D mainTexture;\nuniform sampler2D baseTexture;\nuniform float alpha;\n"
            + "void main() {\n    vec4 layer = texture2D(mainTexture, vTextureCoord);\n"
            + "    vec3 base = texture2D(baseTexture, vTextureCoord).rgb;\n    vec3 blend = layer.rgb;\n"
            + "    gl_FragColor = vec4(mix(base, %s, layer.a * alpha), 1.0);\n}\n";

    public int mainTexLocation;
    public int baseTexLocation;
    public int alphaLocation;
    public int mvpLocation;

    /** blendExpression: a GLSL expression of base and blend (BlendRenderer.getBlendFragment). */
    public BlendShaderProgram(String blendExpression) {
        super(VERTEX_SHADER, String.format(FRAGMENT_SHADER, blendExpression));
    }

    @Override
    public void onCreated() {
        mainTexLocation = GLES20.glGetUniformLocation(programId, "mainTexture");
        baseTexLocation = GLES20.glGetUniformLocation(programId, "baseTexture");
        alphaLocation = GLES20.glGetUniformLocation(programId, "alpha");
        mvpLocation = GLES20.glGetUniformLocation(programId, "uMVPMatrix");
    }
}
