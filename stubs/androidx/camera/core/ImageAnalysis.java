// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core, not served): c is its lambda that closes the
// pipeline's two readers when the pipeline is cleared.
package androidx.camera.core;

public class ImageAnalysis {
    public static void c(SafeCloseImageReaderProxy reader, SafeCloseImageReaderProxy backgroundReader) {
        reader.safeClose();
        backgroundReader.safeClose();
    }
}
