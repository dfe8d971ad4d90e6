// Stand-in for CameraX's image reader interface (androidx.camera.core.impl.ImageReaderProxy; CameraX is not served).
package androidx.camera.core.impl;

public interface ImageReaderProxy {
    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }
}
