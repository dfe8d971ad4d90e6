// Stand-in for the HMS network kit's per-request metrics (not served): only the values callers read.
package com.huawei.hms.network.httpclient;

import java.util.List;

public abstract class RequestFinishedInfo {
    public abstract String getHost();

    public abstract Metrics getMetrics();

    public abstract MetricsTime getMetricsTime();

    public abstract static class Metrics {
        public abstract String getSuccessIp();

        public abstract List<String> getConnectIps();
    }

    public abstract static class MetricsTime {
        public abstract long getConnectStartTime();

        public abstract long getConnectEndTime();
    }
}
