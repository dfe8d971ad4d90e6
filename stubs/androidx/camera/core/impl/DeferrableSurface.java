// Stand-in for CameraX's DeferrableSurface (CameraX is not served): a is its lambda that marks the
// surface released.
package androidx.camera.core.impl;

public class DeferrableSurface {
    public volatile boolean released;

    public static void a(String tag, DeferrableSurface surface) {
        surface.released = true;
    }
}
