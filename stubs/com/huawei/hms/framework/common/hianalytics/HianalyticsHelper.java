// Stand-in for HMS framework-common HianalyticsHelper (not served): reporting needs the HMS user
// experience setting, which this host has not, so it answers off; what would be sent is kept in sent.
package com.huawei.hms.framework.common.hianalytics;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class HianalyticsHelper {
    private static final HianalyticsHelper INSTANCE = new HianalyticsHelper();
    public final List<LinkedHashMap<String, String>> sent = new CopyOnWriteArrayList<>();

    public static HianalyticsHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnableReport(Context context) {
        return false;
    }

    public boolean isEnableReportNoSeed(Context context) {
        return false;
    }

    public Executor getReportExecutor() {
        return Runnable::run;
    }

    public void onEvent(LinkedHashMap<String, String> data, String eventId) {
        sent.add(data);
    }
}
