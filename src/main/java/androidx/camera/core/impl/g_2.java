package androidx.camera.core.impl;

/** Background steps submitted by the editor; 3: runs a video lane's reverse job. */
public final class g_2 implements Runnable {
    public final Object owner;
    public final int which;

    public g_2(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 3) {
            ((media.frames.EffectCurve) owner).run();
        }
    }
}
