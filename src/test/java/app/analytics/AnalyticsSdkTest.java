package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsUtil;
import app.analytics3.ConfigHolder;
import app.analytics3.EventSender;
import app.analytics3.GlobalConfig;
import app.analytics3.TimelineViewModel;

/** AnalyticsSdk.init sets up the collector slots; track hands custom events to the sender. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsSdkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ConfigHolder.instance.pendingConfig = null;
        AnalyticsUtil.logger = null;
        synchronized (EventSender.events) {
            EventSender.events.clear();
        }
    }

    @After
    public void tearDown() {
        TimelineViewModel.skipDomainCheck = false;
    }

    @Test
    public void trackedEventReachesTheSender() {
        TimelineViewModel.skipDomainCheck = true;
        AnalyticsSdk.init(context, "https://collector.local/report", "my_app.v2");
        assertTrue(AnalyticsSdk.isInitialized());
        assertEquals("my_app.v2", GlobalConfig.getInstance().config.appId);

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("clip", "a.mp4");
        AnalyticsSdk.track(params, "10002", 0);

        assertEquals(1, EventSender.events.size());
        EventSender.Event event = EventSender.events.get(0);
        assertEquals("10002", event.eventId);
        assertEquals(0, event.type);
        assertEquals("a.mp4", event.params.optString("clip"));
    }

    @Test
    public void untrustedCollectorIsRefused() {
        AnalyticsSdk.init(context, "https://collector.local/report", ".bad");
        assertEquals(context.getPackageName(), GlobalConfig.getInstance().config.appId);

        AnalyticsSdk.track(new LinkedHashMap(), "10002", 0);

        assertEquals(0, EventSender.events.size());
    }
}
