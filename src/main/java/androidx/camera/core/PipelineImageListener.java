/*
 * Routes image-available events from an ImageReaderProxy by which: 0 hands the reader to
 * CaptureProcessorPipeline.a for the stored pipeline, and any other value hands it to
 * ImageCapture.g with the stored Completer.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class PipelineImageListener implements ImageReaderProxy.OnImageAvailableListener {

    public final int which;
    public final Object target;

    public PipelineImageListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // The test is which != 0, so every nonzero value, not just 1, takes the completer path.
        if (this.which != 0) {
            ImageCapture.g((CallbackToFutureAdapter.Completer) this.target, imageReaderProxy);
        } else {
            CaptureProcessorPipeline.a((CaptureProcessorPipeline) this.target, imageReaderProxy);
        }
    }
}
