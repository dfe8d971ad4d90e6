/*
 * Wraps a GL program id built from vertex and fragment source. The constructor calls onCreated
 * once the id is set, so overrides can use getUniformLocation. Under Java's rules, a subclass's
 * own field initializers have not yet run at that point.
 */
package app.edit;

import android.opengl.GLES20;
import app.render.gl2.GlUtil;

public class ShaderProgram {

    /**
     * Stays -1 until createProgram returns; BlendRenderer also resets it to -1 after deleting the
     * program.
     */
    public int programId = -1;

    public ShaderProgram(String vertexShader, String fragmentShader) {
        this.programId = GlUtil.createProgram(vertexShader, fragmentShader);
        onCreated();
    }

    public final int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(this.programId, name);
    }

    public void onCreated() {
    }

    public final void use() {
        GLES20.glUseProgram(this.programId);
    }
}
