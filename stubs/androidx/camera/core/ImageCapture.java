// Stand-in for CameraX's ImageCapture (androidx.camera:camera-core, not served): the app takes no photos,
// so a capture request is answered by nothing.
package androidx.camera.core;

public class ImageCapture {
    public interface OnImageCapturedCallback {
    }

    /** Takes a picture for the callback; there is no camera here. */
    public static void b(ImageCapture capture, OnImageCapturedCallback callback) {
    }

    public static final class OutputFileOptions {
    }

    public interface OnImageSavedCallback {
    }

    /** Takes a picture into a file for the callback; there is no camera here. */
    public static void h(ImageCapture capture, OutputFileOptions options, java.util.concurrent.Executor executor,
            OnImageSavedCallback callback) {
    }
}
