package androidx.room;

import android.opengl.GLES20;

import app.effect.adjust.GlTransitionEffect;

import java.util.Map;

/** The app's merged lambda: a render task chosen by its number, over the object it was given. */
public final class w_2 implements Runnable {
    public final Object a;
    public final int b;

    public w_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (b == 4) {
            // A shader transition's float parameters go into the uniforms of the same names.
            GlTransitionEffect effect = (GlTransitionEffect) a;
            int program = effect.renderer.program.programId;
            for (Object entry : effect.o.entrySet()) {
                Map.Entry<?, ?> parameter = (Map.Entry<?, ?>) entry;
                if (parameter.getValue() instanceof Number) {
                    GLES20.glUniform1f(GLES20.glGetUniformLocation(program, String.valueOf(parameter.getKey())),
                            ((Number) parameter.getValue()).floatValue());
                }
            }
        }
    }
}
