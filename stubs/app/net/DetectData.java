// Stand-in for the HMS network kit's detection record (internal, not served): the values a detection
// would report.
package app.net;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public class DetectData extends HianalyticsBaseData {
}
