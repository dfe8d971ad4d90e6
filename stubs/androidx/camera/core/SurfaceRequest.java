// Stand-in for CameraX's SurfaceRequest (CameraX is not served): d is its lambda that hands the
// transformation info to the listener.
package androidx.camera.core;

public class SurfaceRequest {
    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo info);
    }

    public static class TransformationInfo {
    }

    public static void d(TransformationInfoListener listener, TransformationInfo info) {
        listener.onTransformationInfoUpdate(info);
    }
}
