// Stands in for the HMS video editor SDK, which is not served: the render manager's canvas, its
// size (a x b) and the offset of the canvas inside the preview (e, f). Nothing is drawn.
package com.huawei.hms.videoeditor.sdk.engine.rendering;

public class RenderManager {
    public int a;
    public int b;
    public int e;
    public int f;

    /** The render thread's handler: none, nothing renders here. */
    public android.os.Handler getRenderHandler() {
        return null;
    }

    public RenderManager(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
