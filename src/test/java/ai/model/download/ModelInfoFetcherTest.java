package ai.model.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.config.ProcessHelper;
import appconfig.ConfigHolder;
import http.DownloadResponse;
import kitserver.KitServer;
import kitserver.ModelRoutes;
import modelconfig.DeviceIdUtils;

/** The AI model list query: it needs the account's token, and the server's answer comes back. */
@RunWith(RobolectricTestRunner.class)
public class ModelInfoFetcherTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;
    private ModelInfoFetcher fetcher;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProcessHelper identity = ProcessHelper.create(app);
        identity.appId = "app-1";
        ConfigHolder.getInstance().appInfo = identity;
        ConfigHolder.getInstance().accessToken = "";
        ModelRoutes.AUTHORIZATIONS.clear();
        File data = folder.newFolder("data");
        new File(data, "models").mkdirs();
        Files.write(new File(data, "models/separation_vocals.json").toPath(),
                "{\"resultCode\":\"0\",\"url\":\"m.bin\"}".getBytes(StandardCharsets.UTF_8));
        ModelRoutes.register();
        server = KitServer.start(data);
        fetcher = new ModelInfoFetcher(new WeakReference<>(app), null);
    }

    @After
    public void tearDown() {
        server.stop();
        ConfigHolder.getInstance().accessToken = "";
    }

    private static int codeOf(ModelInfoFetcher fetcher) {
        try {
            fetcher.queryModelInfo(new DeviceIdUtils("separation_vocals"));
        } catch (AIException e) {
            return e.getErrorCode();
        }
        fail("no AIException");
        return 0;
    }

    @Test
    public void withoutATokenNothingIsSent() {
        assertEquals(3, codeOf(fetcher));
        assertTrue(ModelRoutes.AUTHORIZATIONS.isEmpty());
    }

    @Test
    public void withATokenTheModelInfoComesBack() throws Exception {
        ConfigHolder.getInstance().accessToken = "t0k";

        DownloadResponse response = fetcher.queryModelInfo(new DeviceIdUtils("separation_vocals"));

        assertEquals(200, response.code);
        assertTrue(String.valueOf(response.body).contains("m.bin"));
        assertEquals("Bearer t0k", ModelRoutes.AUTHORIZATIONS.get(0));
    }

    @Test
    public void anExpiredTokenIsReportedAsSuch() {
        ConfigHolder.getInstance().accessToken = "expired";
        assertEquals(19, codeOf(fetcher));
    }

    @Test
    public void withoutAServerTheQueryFails() {
        server.stop();
        ConfigHolder.getInstance().accessToken = "t0k";
        assertEquals(3, codeOf(fetcher));
    }
}
