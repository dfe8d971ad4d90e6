// Stand-in for the HMS network kit's HTTPDNS client (internal, not served): the HTTPDNS server can't be
// had, so a batch resolves to no results; the batches asked for are kept in asked.
package app.net;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HttpDnsClient {
    /** Set after a failure: no batch is sent until interval ms after lastTime (elapsedRealtime). */
    public Backoff backoff;
    public final List<List<String>> asked = new CopyOnWriteArrayList<>();

    public List<DnsResult> resolve(List<String> hosts, ReportData reportData) {
        asked.add(new ArrayList<>(hosts));
        return new ArrayList<>();
    }

    public static final class Backoff {
        public long lastTime;
        public long interval;
    }

    /** Reports a batch's record through the HiAnalytics stand-in. */
    public static final class ReportTask implements Runnable {
        public final ReportData data;

        public ReportTask(ReportData data) {
            this.data = data;
        }

        @Override
        public void run() {
            com.huawei.hms.framework.common.hianalytics.HianalyticsHelper.getInstance().onEvent(data.get(), "httpdns");
        }
    }
}
