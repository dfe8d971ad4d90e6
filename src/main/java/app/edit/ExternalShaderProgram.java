package app.edit;

import android.opengl.GLES20;

import app.render.gl2.GlUtil;

/** Draws an external (SurfaceTexture) texture through its transform matrix. */
public final class ExternalShaderProgram extends ShaderProgram {
    public int mvpMatrixLocation;
    public int positionLocation;
    public int texCoordLocation;
    public int texMatrixLocation;

    public ExternalShaderProgram() {
        super("uniform mat4 uMVPMatrix;\nuniform mat4 uTexMatrix;\nattribute vec4 aPosition;\n"
                + "attribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n"
                + "    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n}\n",
                "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
                        + "varying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\n"
                        + "void main() {\n    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n");
    }

    @Override
    public void onCreated() {
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        GlUtil.checkLocation(positionLocation, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        GlUtil.checkLocation(texCoordLocation, "aTextureCoord");
        mvpMatrixLocation = GLES20.glGetUniformLocation(programId, "uMVPMatrix");
        GlUtil.checkLocation(mvpMatrixLocation, "uMVPMatrix");
        texMatrixLocation = GLES20.glGetUniformLocation(programId, "uTexMatrix");
        GlUtil.checkLocation(texMatrixLocation, "uTexMatrix");
    }
}
