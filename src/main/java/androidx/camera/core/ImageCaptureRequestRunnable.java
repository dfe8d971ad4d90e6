/*
 * Runs one of two static calls chosen by which: 0 hands an ImageProxy to ImageCaptureRequest.b for
 * the given request, and any other value passes a Surface to a Consumer through SurfaceRequest.b.
 * The arguments are cast per case, so they must match the chosen which.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

public final class ImageCaptureRequestRunnable implements Runnable {

    public final int which;
    public final Object first;
    public final Object second;

    public ImageCaptureRequestRunnable(int which, Object first, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int which = this.which;
        Object second = this.second;
        Object first = this.first;
        switch (which) {
            case 0:
                ImageCapture.ImageCaptureRequest.b((ImageCapture.ImageCaptureRequest) first, (ImageProxy) second);
                return;
            default:
                SurfaceRequest.b((Consumer) first, (Surface) second);
                return;
        }
    }
}
