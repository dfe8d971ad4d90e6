package app.net;

import static org.junit.Assert.assertTrue;

import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetectEventListenerTest {
    @Test
    public void detectionIsNotReportedWhileReportingIsOff() {
        DetectEventListener listener = new DetectEventListener(new DetectContext());
        DetectData data = new DetectData();
        data.put("result", "ok");
        listener.detectData = data;
        listener.reportDetect(new DetectEvent());
        listener.detectData = null;
        listener.reportDetect(new DetectEvent());
        assertTrue(HianalyticsHelper.getInstance().sent.isEmpty());
    }
}
