/*
 * Passes target to one of two static handlers chosen by which: 0 sends it to
 * CacheAnalyzingImageProxy.b as an ImageAnalysisNonBlockingAnalyzer, and any other value sends it
 * to SurfaceRequest.e.
 */
package androidx.camera.core;

public final class CacheAnalyzerRunnable implements Runnable {

    public final int which;
    public final Object target;

    /**
     * Unlike the other runnables here, target comes first and which second.
     */
    public CacheAnalyzerRunnable(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void run() {
        int which = this.which;
        Object target = this.target;
        switch (which) {
            case 0:
                ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy.b((ImageAnalysisNonBlockingAnalyzer) target);
                return;
            default:
                SurfaceRequest.e((SurfaceRequest) target);
                return;
        }
    }
}
