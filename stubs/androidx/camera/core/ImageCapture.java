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
    /** Takes a picture in memory for the callback on executor; there is no camera here. */
    public static void d(ImageCapture capture, java.util.concurrent.Executor executor, OnImageCapturedCallback callback) {
    }

    /** A pending in-memory capture: the image handed to it (b), none here until one is. */
    public static final class ImageCaptureRequest {
        public ImageProxy image;

        public static void b(ImageCaptureRequest request, ImageProxy image) {
            request.image = image;
        }
    }

    /** The reader's image for the completer: the stand-in reader holds none. */
    public static void g(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer,
            androidx.camera.core.impl.ImageReaderProxy reader) {
        completer.set(null);
    }
}
