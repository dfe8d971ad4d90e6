/*
 * Task gate tagged "HianalyticsReq" that hands its PotResponseHandler to TaskGate and turns each
 * incoming event into a new AnalyticsTask.
 */
package analytics;

import app.materials2.PotResponseHandler;
import app.net.task.TaskGate;
import app.net.event.InnerEvent;

import com.google.gson.internal.n_2;

public final class CutContentDotRequest extends TaskGate {
    public CutContentDotRequest(PotResponseHandler potResponseHandler) {
        super(potResponseHandler);
    }

    @Override
    public final n_2 buildRequest(InnerEvent innerEvent) {
        // The cast throws ClassCastException if any other InnerEvent type is passed in.
        CutContentDotEvent event = (CutContentDotEvent) innerEvent;
        return new AnalyticsTask();
    }

    @Override
    public final String getTag() {
        return "HianalyticsReq";
    }
}
