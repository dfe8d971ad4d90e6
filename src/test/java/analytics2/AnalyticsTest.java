package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaexport.VideoExportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.analytics.event.ErrorEvent;
import app.edit.ConfigManager;
import app.edit.EditorHost;
import app.edit.EventRecord;
import app.edit.EventSender;
import app.edit.MediaEntry;

/** Editor usage events reach the analytics collector (the HiAnalytics stand-in's EventRecord) and its uploader. */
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
        synchronized (EventSender.sent) {
            EventSender.sent.clear();
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("grs.base.url");
        System.clearProperty(COLLECTOR);
    }

    private static final String COLLECTOR = "grs.com.huawei.cloud.videoeditorkit.HiAnalyticsUrl";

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

    /** An export from the editor's export screen is recorded and handed to the uploader. */
    @Test
    public void anExportsEventReachesTheUploader() throws Exception {
        // the collector setting points at this machine; the device is on Wi-Fi and lets the app read the network's state
        System.setProperty(COLLECTOR, "https://localhost");
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        EditorHost.mediaStore();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 1000));
        host.exportButton.performClick();
        VideoExportActivity screen = EditorHost.started(host, VideoExportActivity.class);
        EditorHost.tap(screen.getWindow().getDecorView(), "Export");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        EditorHost.await(() -> screen.K);

        // the export's event, successful, among what the uploader was handed
        List<String> uploaded = new ArrayList<>();
        for (int i = 0; i < 250 && !uploaded.contains("10002 {result=1}"); i++) {
            Thread.sleep(20);
            uploaded.clear();
            synchronized (EventSender.sent) {
                for (MediaEntry entry : EventSender.sent) {
                    uploaded.add(entry.name + (entry.description.contains("\"result\":\"1\"") ? " {result=1}" : ""));
                }
            }
        }
        assertTrue(uploaded.toString(), uploaded.contains("10002 {result=1}"));
    }
}
