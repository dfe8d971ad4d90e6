package androidx.camera.camera2.internal;

import android.opengl.GLES20;

/** The app's merged lambda: a render task chosen by its number. */
public final class d_2 implements Runnable {
    public final int a;

    public d_2(int a) {
        this.a = a;
    }

    @Override
    public void run() {
        if (a == 1) {
            // Clears the bound framebuffer before a pass draws over it.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }
}
