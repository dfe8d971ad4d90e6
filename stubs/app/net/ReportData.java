// Stand-in for the HMS network kit's report record (internal, not served).
package app.net;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public class ReportData extends HianalyticsBaseData {
}
