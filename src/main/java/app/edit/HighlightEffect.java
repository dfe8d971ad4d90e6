/*
 * Keeps a mode value and a FilterProgram. At construction it sets two float uniforms, 1.3 and 0.2,
 * through the program's locations, checking for GL errors after each.
 */
package app.edit;

import android.opengl.GLES20;
import app.render.gl2.GlUtil;

public final class HighlightEffect extends TextureFactory {

    public int mode, lastValue;
    public final FilterProgram program;
    public float smoothing = 0.0f;

    public HighlightEffect(int vertex) {
        mode = vertex;
        program = new FilterProgram();
        float offset, step;
        offset = 1.3f;
        step = 0.2f;
        GLES20.glUniform1f(program.outTextureUniform, offset);
        GlUtil.checkGlError("glUniform1f");
        GLES20.glUniform1f(program.inTextureUniform, step);
        GlUtil.checkGlError("glUniform1f");
    }

}
