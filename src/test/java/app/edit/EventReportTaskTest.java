package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.analytics3.AnalyticsUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.Inflater;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An editor usage event batch goes through the report task to the analytics sender. */
@RunWith(RobolectricTestRunner.class)
public class EventReportTaskTest {
    private Context context;
    private Object savedContext;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        savedContext = ContextManager.getInstance().context;
        ContextManager.getInstance().context = context;
        ReportSender.batches.clear();
    }

    @After
    public void tearDown() {
        ContextManager.getInstance().context = savedContext;
        ServiceRegistry.getInstance().cache.defaultAppId = "";
        AnalyticsReporter.getInstance().assetInfo.updateTime = 0L;
    }

    private static ArrayList<ConfigSnapshot> editorEvent() {
        ConfigSnapshot event = new ConfigSnapshot();
        event.name = "video_edit_export";
        event.description = "{\"clip\":\"a.mp4\"}";
        event.timestamp = System.currentTimeMillis();
        ArrayList<ConfigSnapshot> events = new ArrayList<>();
        events.add(event);
        return events;
    }

    @Test
    public void signedBatchReachesTheSender() throws Exception {
        AssetInfo key = AnalyticsReporter.getInstance().assetInfo;
        key.updateTime = System.currentTimeMillis();
        key.credential = "cred";
        key.encryptedCredential = "sealed-cred";
        ServiceRegistry.getInstance().cache.defaultAppId = "kit.app";

        new EventReportTask(context, editorEvent(), "oper", "kit.app", "s1", "r1", null).run();

        assertEquals(1, ReportSender.batches.size());
        Object[] batch = ReportSender.batches.get(0);
        assertEquals("oper", batch[1]);
        assertEquals("kit.app", batch[2]);
        Inflater inflater = new Inflater();
        inflater.setInput((byte[]) batch[0]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!inflater.finished()) {
            out.write(buffer, 0, inflater.inflate(buffer));
        }
        JSONObject report = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        JSONObject header = report.getJSONObject("header");
        assertEquals("sealed-cred", header.getString("nonce"));
        assertEquals("hmshioperqrt", header.getString("servicetag"));
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(("kit.app" + "" + header.getString("timestamp")).getBytes(StandardCharsets.UTF_8));
        assertEquals(com.google.common.primitives.a_2.f(digest), header.getString("sign"));
        assertEquals("video_edit_export", report.getJSONArray("events").getJSONObject(0).getString("event"));
        assertEquals("s1", report.getJSONObject("params").getString("session_id"));
    }

    @Test
    public void batchWithoutReportKeyIsKeptForRetry() throws Exception {
        // no public key asset: the batch gets no header and goes to the backup store
        AnalyticsReporter.getInstance().assetInfo.updateTime = 0L;

        new EventReportTask(context, editorEvent(), "oper", "kit.app", "s1", "r2", null).run();
        CountDownLatch done = new CountDownLatch(1);
        app.render.gl2.GlUtil.submit(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));

        assertTrue(ReportSender.batches.isEmpty());
        String backup = PrefUtils.getString("backup_event", AnalyticsUtil.buildRequestKey("kit.app", "oper", "r2"));
        assertFalse(backup.isEmpty());
        assertTrue(backup.contains("video_edit_export"));
    }
}
