// Stand-in for CameraX's SafeCloseImageReaderProxy (androidx.camera:camera-core, not served): an image reader that
// is closed once safeClose is called; no camera fills it here.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class SafeCloseImageReaderProxy implements ImageReaderProxy {
    public boolean closed;

    public void safeClose() {
        closed = true;
    }
}
