// Stand-in for the HMS video editor SDK's scriptable-effect shader program (com.huawei.hms.videoeditor.sdk.effect.scriptable):
// compiles and links the two shaders; a is the program id, b binds a texture to a sampler uniform.
package com.huawei.hms.videoeditor.sdk.effect.scriptable;

import android.opengl.GLES20;

import app.render.gl2.GlUtil;

public class a_2 {
    public int a;

    public a_2(String vertexShader, String fragmentShader) {
        a = GlUtil.createProgram(vertexShader, fragmentShader);
    }

    /** Binds textureId to texture unit `unit` and points the sampler uniform `name` at it. */
    public void b(String name, int unit, int textureId) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(a, name), unit);
    }
}
