package app.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics2.Analytics;
import analytics2.Settings2;
import analytics2.TagInstanceHolder;
import app.edit.ConfigManager;
import app.edit.EventRecord;

/** A material-use report, staged in Settings2, reaches the analytics collector once. */
@RunWith(RobolectricTestRunner.class)
public class MaterialUseEventTest {

    @Before
    public void setUp() {
        HVEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        Analytics.INSTANCE = new Analytics();
        TagInstanceHolder.INSTANCE.instance = null;
        ConfigManager.getInstance().configs.clear();
        synchronized (EventRecord.sent) {
            EventRecord.sent.clear();
        }
        System.setProperty("grs.base.url", "https://collector.local");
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
    public void stagedUseIsReportedOnceAndCleared() throws Exception {
        Settings2 staged = Settings2.InstanceHolder.INSTANCE;
        staged.serviceUrl = "material-7";
        staged.lastTime = 1000L;
        staged.interval = 5L;

        MaterialUseEvent.reportUse(null, 3, 40L, true, 0);
        // the staged values were consumed: a second call sends nothing
        MaterialUseEvent.reportUse(null, 3, 40L, true, 0);

        assertEquals(1, awaitRecords(1));
        Thread.sleep(100);
        assertEquals(1, awaitRecords(2));
        EventRecord record = EventRecord.sent.get(0);
        assertEquals("10007", record.eventId);
        assertTrue(record.json, record.json.contains("\"categoryId\":\"material-7\""));
        assertTrue(record.json, record.json.contains("\"materialCounts\":\"3\""));
        assertEquals("", staged.serviceUrl);
    }
}
