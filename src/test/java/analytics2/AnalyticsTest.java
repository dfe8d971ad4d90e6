package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.event.ErrorEvent;
import app.edit.ConfigManager;
import app.edit.EventRecord;

/** Editor usage events reach the analytics collector (the HiAnalytics stand-in's EventRecord). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Before
    public void setUp() {
        HVEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        Analytics.INSTANCE = new Analytics();
        TagInstanceHolder.INSTANCE.instance = null;
        // an earlier test's collector registration is forgotten
        ConfigManager.getInstance().configs.clear();
        synchronized (EventRecord.sent) {
            EventRecord.sent.clear();
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("grs.base.url");
    }

    private static int awaitRecords(int count) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            synchronized (EventRecord.sent) {
                if (EventRecord.sent.size() >= count) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        synchronized (EventRecord.sent) {
            return EventRecord.sent.size();
        }
    }

    @Test
    public void anErrorEventReachesTheCollector() throws Exception {
        // The HiAnalytics collector address comes from the route lookup; the SDK takes https only.
        System.setProperty("grs.base.url", "https://collector.local");

        ErrorEvent.reportError("3001");

        assertEquals(1, awaitRecords(1));
        EventRecord record = EventRecord.sent.get(0);
        assertEquals("VideoEdit", record.tag);
        assertEquals(1, record.type);
        assertEquals("10000", record.eventId);
        assertTrue(record.json, record.json.contains("\"errorCode\":\"3001\""));
    }

    @Test
    public void withoutACollectorAddressNothingIsRecorded() throws Exception {
        System.clearProperty("grs.base.url");

        ErrorEvent.reportError("3002");
        Thread.sleep(200);

        assertEquals(0, awaitRecords(0));
        assertTrue(!Analytics.INSTANCE.initialized);
    }
}
