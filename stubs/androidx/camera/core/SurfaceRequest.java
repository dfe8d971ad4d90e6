// Stand-in for CameraX's SurfaceRequest (CameraX is not served): d and c are its lambdas that hand the
// transformation info to the listener; a, b answer a surface's consumer; e gives the request up.
package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

public class SurfaceRequest {
    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo info);
    }

    public static class TransformationInfo {
    }

    public static void d(TransformationInfoListener listener, TransformationInfo info) {
        listener.onTransformationInfoUpdate(info);
    }
    /** Whether the request was given up (e: the camera will not be provided a surface). */
    public boolean cancelled;

    public static void e(SurfaceRequest request) {
        request.cancelled = true;
    }

    /** What became of a provided surface: code 0 used, 1 request cancelled. */
    public static final class Result {
        public final int code;
        public final Surface surface;

        public Result(int code, Surface surface) {
            this.code = code;
            this.surface = surface;
        }
    }

    /** a: the surface was used; b: the request was cancelled before it was used. */
    public static void a(Consumer consumer, Surface surface) {
        consumer.accept(new Result(0, surface));
    }

    public static void b(Consumer consumer, Surface surface) {
        consumer.accept(new Result(1, surface));
    }

    public static void c(TransformationInfoListener listener, TransformationInfo info) {
        listener.onTransformationInfoUpdate(info);
    }
}
