// Stand-in for CameraX's ImageAnalysisNonBlockingAnalyzer (androidx.camera:camera-core, not served): the image kept
// for analysis; CacheAnalyzingImageProxy.b is the lambda that analyses it once the previous one is closed.
package androidx.camera.core;

public class ImageAnalysisNonBlockingAnalyzer {
    public ImageProxy cachedImage;

    /** Takes the kept image for analysis (no analyzer runs here). */
    public void analyzeCachedImage() {
        cachedImage = null;
    }

    public static final class CacheAnalyzingImageProxy {
        public static void b(ImageAnalysisNonBlockingAnalyzer analyzer) {
            analyzer.analyzeCachedImage();
        }
    }
}
