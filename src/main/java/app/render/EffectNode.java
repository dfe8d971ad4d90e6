package app.render;

import android.os.Handler;

import app.editor.preload.RenderParams;

/** An effect drawn on the render thread; release frees its GL objects on that thread's handler. */
public interface EffectNode {
    void u(long timeUs, RenderParams params);

    void release(Handler renderHandler);
}
