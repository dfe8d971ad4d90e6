// Stand-in for CameraX's CameraX (androidx.camera:camera-core, not served): the app opens no camera, so a
// completer handed to it is never completed.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraX {
    /** Shuts the camera down for the completer; there is no camera here. */
    public static Object a(CameraX cameraX, CallbackToFutureAdapter.Completer<?> completer) {
        return "CameraX shutdown";
    }
    /** Starts CameraX for the context: with no camera device the start fails at once. */
    public static Object b(CameraX cameraX, android.content.Context context, CallbackToFutureAdapter.Completer<?> completer) {
        completer.setException(new IllegalStateException("No camera"));
        return "CameraX initInternal";
    }
}
