package material.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.network.HttpRequest;
import app.network.HttpResponse;
import app.network.RequestCallback;
import app.network2.NetworkMonitor;
import appconfig.ConfigHolder;
import kitserver.AudioMaterialRoutes;
import kitserver.KitServer;

/** The audio kit's material download-address query against the local material server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUrlReqFactoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;

    static final class Outcome implements RequestCallback {
        volatile HttpResponse response;
        volatile Integer code;

        @Override
        public void onError(HttpRequest request, int code, String message) {
            this.code = code;
        }

        @Override
        public void onSuccess(HttpRequest request, HttpResponse response) {
            this.response = response;
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        NetworkMonitor.instance = null;
        File data = folder.newFolder("data");
        File entry = new File(data, "materials/download/m1.json");
        entry.getParentFile().mkdirs();
        Files.write(entry.toPath(), "{\"file\":\"m1.zip\",\"key\":\"k1\"}".getBytes(StandardCharsets.UTF_8));
        AudioMaterialRoutes.register();
        server = KitServer.start(data);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestCarriesTheAccountToken() throws Exception {
        ConfigHolder.getInstance().accessToken = "t0k";
        DownloadUrlEvent event = new DownloadUrlEvent();
        event.materialId = "m1";
        try {
            assertEquals("Bearer t0k", new DownloadUrlRequest().buildRequest(event).headers.get("Authorization"));
        } finally {
            ConfigHolder.getInstance().accessToken = "";
        }
    }

    @Test
    public void targetIdIsSentWithTheMaterialId() throws Exception {
        DownloadUrlEvent event = new DownloadUrlEvent();
        event.materialId = "m1";
        event.targetId = "t1";

        assertEquals("t1", new DownloadUrlRequest().buildRequest(event).queryParams.pairs.get("targetId").value);
    }

    private static void await(Outcome outcome) throws InterruptedException {
        for (int i = 0; i < 500 && outcome.response == null && outcome.code == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void downloadAddressAndKeyComeBack() throws Exception {
        Outcome outcome = new Outcome();
        DownloadUrlEvent event = new DownloadUrlEvent();
        event.materialId = "m1";

        new DownloadUrlReqFactory(outcome).send(event);
        await(outcome);

        assertNull(outcome.code);
        assertNotNull(outcome.response);
        DownloadUrlResponse response = (DownloadUrlResponse) outcome.response;
        assertEquals(server.base() + "/materials/files/m1.zip", response.downloadUrl);
        assertEquals("k1", response.key);
    }

    @Test
    public void unknownMaterialGivesAnError() throws Exception {
        Outcome outcome = new Outcome();
        DownloadUrlEvent event = new DownloadUrlEvent();
        event.materialId = "nope";

        new DownloadUrlReqFactory(outcome).send(event);
        await(outcome);

        assertNull(outcome.response);
        assertNotNull(outcome.code);
    }
}
