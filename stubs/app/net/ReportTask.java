// Stand-in for the HMS network kit's detection report task (internal, not served): hands the record to
// the HiAnalytics stand-in under the event id "networkdetect".
package app.net;

import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

public class ReportTask implements Runnable {
    public final DetectData data;

    public ReportTask(DetectData data) {
        this.data = data;
    }

    @Override
    public void run() {
        HianalyticsHelper.getInstance().onEvent(data.get(), "networkdetect");
    }
}
