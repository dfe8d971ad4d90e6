/*
 * Runs one of two static calls chosen by which: 0 passes a File to ImageSaver.b for the given
 * saver, and any other value sends a TransformationInfo to a listener through SurfaceRequest.c.
 * first and second are cast per case and must match the chosen which.
 */
package androidx.camera.core;

import java.io.File;

public final class ImageSaverRunnable implements Runnable {

    public final int which;
    public final Object first;
    public final Object second;

    public ImageSaverRunnable(int which, Object first, Object second) {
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
                ImageSaver.b((ImageSaver) first, (File) second);
                return;
            default:
                SurfaceRequest.c((SurfaceRequest.TransformationInfoListener) first, (SurfaceRequest.TransformationInfo) second);
                return;
        }
    }
}
