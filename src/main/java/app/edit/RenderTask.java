/*
 * Runs an export session's render step on a thread named "R_V_Start". An IllegalStateException
 * marks the session failed, and the session's error listener is called only if the session was not
 * stopped.
 */
package app.edit;

public final class RenderTask implements Runnable {

    public final ExportSession owner;

    public RenderTask(ExportSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Thread.currentThread().setName("R_V_Start");
        try {
            ExportSession.render(this.owner);
        } catch (IllegalStateException exception) {
            if (!this.owner.stopped) {
                final ExportSession.RenderErrorListener renderErrorListener = this.owner.config.errorListener;
                if (renderErrorListener != null) {
                    exception.getMessage();
                    ((com.huawei.hms.videoeditor.sdk.b.b_2)renderErrorListener).a();
                }
            }
            // Set whether or not the session was stopped.
            this.owner.failed = true;
        }
    }
}
