package app.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.config.NetworkConfig;
import app.error.ErrorReporter;
import kitserver.KitServer;
import kitserver.MaterialRoutes;
import network.api.ApiService;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** The Retrofit client the factory builds fetches a byte range of a file from the server. */
@RunWith(RobolectricTestRunner.class)
public class BaseRetrofitFactoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aRangedGetThroughTheFactorysClient() throws Exception {
        File data = folder.newFolder("data");
        File files = new File(data, "materials/files");
        files.mkdirs();
        Files.write(new File(files, "clip.bin").toPath(), new byte[] {0, 1, 2, 3, 4, 5, 6, 7});
        MaterialRoutes.register();
        server = KitServer.start(data);
        ErrorReporter.INSTANCE.setConfig(new NetworkConfig(server.base() + "/"));
        ErrorReporter.traceEnv = 4;

        BaseRetrofitFactory<ApiService> factory = new BaseRetrofitFactory<ApiService>() {
        };
        factory.attachContext(RuntimeEnvironment.getApplication());
        ApiService api = factory.getRetrofit().create(ApiService.class);
        Response<ResponseBody> response = api.getRanged("bytes=5-", server.base() + MaterialRoutes.FILES + "clip.bin").execute();

        assertEquals(206, response.code());
        assertArrayEquals(new byte[] {5, 6, 7}, response.body().bytes());
    }
}
