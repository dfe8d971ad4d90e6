// Stand-in for CameraX's MetadataImageReader (CameraX is not served): b is its lambda that hands the
// reader to the listener.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class MetadataImageReader implements ImageReaderProxy {
    public static void b(MetadataImageReader reader, ImageReaderProxy.OnImageAvailableListener listener) {
        listener.onImageAvailable(reader);
    }
}
