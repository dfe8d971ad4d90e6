// Stand-in for CameraX's VideoCapture (androidx.camera:camera-core, not served): the app records no video,
// so a recording request is answered by nothing.
package androidx.camera.core;

import java.util.concurrent.Executor;

public class VideoCapture {
    public static final class OutputFileOptions {
    }

    public interface OnVideoSavedCallback {
    }

    /** Starts recording into a file for the callback; there is no camera here. */
    public static void a(VideoCapture capture, OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
    }

    /** Stops recording and reports to the callback; nothing is recorded here. */
    public static void b(VideoCapture capture, OnVideoSavedCallback callback) {
    }
}
