// Stand-in for CameraX's CaptureProcessorPipeline (androidx.camera:camera-core, not served): a is its lambda for a
// new image on the intermediate reader; with no camera it only notes the reader.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class CaptureProcessorPipeline {
    public ImageReaderProxy lastReader;

    public static void a(CaptureProcessorPipeline pipeline, ImageReaderProxy reader) {
        pipeline.lastReader = reader;
    }
}
