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

    /** Uploads the set's uniforms, and each frame state as an int uniform of the same name. */
    public void a(d_2 uniforms, java.util.Map<String, Integer> frames) {
        for (java.util.Map.Entry<String, Float> entry : uniforms.floats.entrySet()) {
            GLES20.glUniform1f(GLES20.glGetUniformLocation(a, entry.getKey()), entry.getValue());
        }
        for (java.util.Map.Entry<String, geom.ColorValue> entry : uniforms.colors.entrySet()) {
            c(entry.getKey(), entry.getValue());
        }
        for (java.util.Map.Entry<String, Integer> entry : frames.entrySet()) {
            GLES20.glUniform1i(GLES20.glGetUniformLocation(a, entry.getKey()), entry.getValue());
        }
    }

    /** A vec4 colour uniform. */
    public void c(String name, geom.ColorValue color) {
        GLES20.glUniform4f(GLES20.glGetUniformLocation(a, name), color.red, color.green, color.blue, color.alpha);
    }
}
