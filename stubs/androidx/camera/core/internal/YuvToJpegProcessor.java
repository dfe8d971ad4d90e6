// Stand-in for CameraX's YuvToJpegProcessor (androidx.camera:camera-core, not served): the app processes no
// camera images, so a close request is answered at once.
package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class YuvToJpegProcessor {
    /** Attaches the close completer; with no camera there is nothing left to wait for. */
    public static Object a(YuvToJpegProcessor processor, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "YuvToJpegProcessor-close";
    }
}
