/*
 * Extends BaseHandler to send detect results to analytics. reportDetect first runs the base
 * behaviour, then queues a ReportTask for the current detectData on the analytics report executor.
 * It only logs and returns when reporting is disabled for the resource context or detectData is
 * null. The other three overrides just call the base methods.
 */
package app.net;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

public final class DetectEventListener extends BaseHandler {
    public DetectEventListener(DetectContext detectContext) {
        this.detectContext = detectContext;
    }

    @Override
    public void onError(int i, String str) {
        super.onError(i, str);
    }

    @Override
    public void onStatus(int i) {
        super.onStatus(i);
    }

    @Override
    public void onEvent(DetectEvent detectEvent) {
        super.onEvent(detectEvent);
    }

    @Override
    public void reportDetect(DetectEvent detectEvent) {
        super.reportDetect(detectEvent);
        // Read once into a local, so the null check and the queued task see the same value.
        DetectData detectData = this.detectData;
        if (!HianalyticsHelper.getInstance().isEnableReport(ContextHolder.getResourceContext())) {
            Logger.i("DetectEventListener", "HianalyticsHelper report disable, and return!");
        } else if (detectData == null) {
            Logger.i("DetectEventListener", "the detect data has error! detect == null");
        } else {
            HianalyticsHelper.getInstance().getReportExecutor().execute(new ReportTask(detectData));
        }
    }
}
