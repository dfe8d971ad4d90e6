// Stand-in for CameraX's ImageProxy (androidx.camera:camera-core, not served): a camera image; none is made here.
package androidx.camera.core;

public interface ImageProxy {
}
