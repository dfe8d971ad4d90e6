// Stand-in for CameraX's Preview (androidx.camera:camera-core, not served): b is its lambda that hands a surface
// request to the app's surface provider; no camera asks for one here.
package androidx.camera.core;

public class Preview {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static void b(SurfaceProvider provider, SurfaceRequest request) {
        provider.onSurfaceRequested(request);
    }
}
