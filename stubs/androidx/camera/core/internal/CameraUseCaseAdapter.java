// Stand-in for CameraX's CameraUseCaseAdapter (androidx.camera:camera-core, not served): a is its lambda that turns
// down a surface request no use case will fill.
package androidx.camera.core.internal;

import androidx.camera.core.SurfaceRequest;

public class CameraUseCaseAdapter {
    public static void a(SurfaceRequest request) {
        request.cancelled = true;
    }
}
