package app.net.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;


import com.google.gson.internal.n_2;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import analytics.AnalyticsTask;
import analytics.CutContentDotEvent;
import analytics.CutContentDotResponse;
import app.net.task.TaskGate;
import app.network2.NetworkMonitor;
import kitserver.ContentRoutes;
import kitserver.KitServer;

/** The content-dot report of a used material, sent through the event dispatcher to the content server. */
@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;

    /** The report request as MaterialFetchTask's CutContentDotRequest builds it. */
    static final class ContentDotRequest extends TaskGate<CutContentDotEvent, CutContentDotResponse> {
        ContentDotRequest(ResultListener<CutContentDotEvent, CutContentDotResponse> listener) {
            super(listener);
        }

        @Override
        public n_2 buildRequest(CutContentDotEvent event) {
            return new AnalyticsTask();
        }

        @Override
        public String getTag() {
            return "HianalyticsReq";
        }
    }

    static final class Outcome implements ResultListener<CutContentDotEvent, CutContentDotResponse> {
        CutContentDotResponse response;
        Integer errorCode;

        @Override
        public void onSuccess(CutContentDotEvent event, CutContentDotResponse response) {
            this.response = response;
        }

        @Override
        public void onError(CutContentDotEvent event, int errorCode, String message) {
            this.errorCode = errorCode;
        }

        void await() throws InterruptedException {
            for (int i = 0; i < 500 && response == null && errorCode == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
        // The device is on Wi-Fi with internet access.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        NetworkMonitor.instance = null;
        ContentRoutes.REPORTS.clear();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static CutContentDotEvent event(String contentId) {
        CutContentDotEvent event = new CutContentDotEvent();
        event.contentId = contentId;
        event.dotType = 0;
        event.targetId = "";
        event.source = 1003;
        return event;
    }

    @Test
    public void theReportReachesTheContentServer() throws Exception {
        ContentRoutes.register();
        server = KitServer.start(folder.newFolder("data"));
        Outcome outcome = new Outcome();

        new ContentDotRequest(outcome).send(event("material-7"));
        outcome.await();

        assertNotNull("no success, error " + outcome.errorCode, outcome.response);
        assertTrue(outcome.response.isSuccess());
        assertEquals(1, ContentRoutes.REPORTS.size());
        String body = ContentRoutes.REPORTS.get(0);
        assertTrue(body, body.contains("\"contentId\":\"material-7\""));
        assertFalse(body, body.contains("uuid"));
    }

    @Test
    public void offlineTheRequestIsNotSent() throws Exception {
        ContentRoutes.register();
        server = KitServer.start(folder.newFolder("data"));
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        NetworkMonitor.instance = null;
        Outcome outcome = new Outcome();

        new ContentDotRequest(outcome).send(event("material-7"));
        outcome.await();

        assertEquals(Integer.valueOf(-4), outcome.errorCode);
        assertTrue(ContentRoutes.REPORTS.isEmpty());
    }

    @Test
    public void withoutAServerTheListenerGetsTheIoError() throws Exception {
        System.clearProperty("grs.base.url");
        Outcome outcome = new Outcome();

        new ContentDotRequest(outcome).send(event("material-7"));
        outcome.await();

        assertEquals(Integer.valueOf(900000), outcome.errorCode);
        assertTrue(ContentRoutes.REPORTS.isEmpty());
    }
}
