package app.edit;

import android.opengl.GLES20;

import app.render.gl2.GlUtil;

public final class MirrorTextureProgram extends ShaderProgram {

    public int mvpMatrixLocation;

    public int positionLocation;

    public int texCoordLocation;

    public int texMatrixLocation;

    public MirrorTextureProgram() {
        super("uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "uniform float mirrorWeight;\n"
            + "attribute vec4 aPosition;                                  \n"
            + "attribute vec4 aTextureCoord;                              \n"
            + "varying vec2 vTextureCoord;                            \n"
            + "void main() {                                              \n"
            + "    gl_Position = uMVPMatrix * aPosition;                               \n"

            + "vec2 originCoord = (uTexMatrix * aTextureCoord).xy; \n"
            + "    vTextureCoord = mirrorWeight > 0.5 ? vec2(1.0 - originCoord.x, originCoord.y): originCoord ;\n"
            + "}                                                          \n",
                "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "uniform float fadeAmount;\n"
                    + "void main() {\n"
                    + "    vec4 color = texture2D(sTexture, vTextureCoord);\n"
                    + "    gl_FragColor = vec4((1.0 - fadeAmount) * color.rgba);\n"
                    + "}\n");
    }

    @Override
    public void onCreated() {
        this.positionLocation = GLES20.glGetAttribLocation(this.programId, "aPosition");
        GlUtil.checkLocation(this.positionLocation, "aPosition");
        this.texCoordLocation = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");
        GlUtil.checkLocation(this.texCoordLocation, "aTextureCoord");
        this.mvpMatrixLocation = GLES20.glGetUniformLocation(this.programId, "uMVPMatrix");
        GlUtil.checkLocation(this.mvpMatrixLocation, "uMVPMatrix");
        this.texMatrixLocation = GLES20.glGetUniformLocation(this.programId, "uTexMatrix");
        GlUtil.checkLocation(this.texMatrixLocation, "uTexMatrix");
    }

    public void setMatrices(float[] mvpMatrix, float[] texMatrix) {
        GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glUniformMatrix4fv(this.texMatrixLocation, 1, false, texMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
    }

}
