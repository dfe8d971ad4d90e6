package upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.hms.network.file.core.FileManagerException;
import com.huawei.hms.network.httpclient.HttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import download.Progress;
import kitserver.KitServer;
import kitserver.SeparationRoutes;
import okhttp3.Request;
import okhttp3.Response;
import request.UploadFile;
import request.UploadRequestInfo;

/** An upload body sends a file from its start position to the kit's upload address. */
@RunWith(RobolectricTestRunner.class)
public class UploadRequestBodyTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private KitServer server;
    private File source;
    private byte[] bytes;

    @Before
    public void setUp() throws Exception {
        SeparationRoutes.register();
        server = KitServer.start(temp.newFolder("data"));
        bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i % 251);
        }
        source = temp.newFile("song.mp3");
        Files.write(source.toPath(), bytes);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFileFromStartPosReachesTheServer() throws Exception {
        UploadRequestInfo info = new UploadRequestInfo();
        info.headers.put("Content-Type", "audio/mpeg");
        UploadTask task = new UploadTask(info);
        List<Progress> progress = Collections.synchronizedList(new ArrayList<>());
        UploadRequestBody body = new UploadRequestBody(task,
                Collections.singletonList(new UploadFile(source.getPath(), 1000, bytes.length)),
                (t, p) -> progress.add(p));
        assertEquals(2000, body.contentLength());
        assertEquals("audio/mpeg", body.contentType());

        Request put = new Request.Builder().url(server.base() + SeparationRoutes.UPLOAD + "f1")
                .put(body.toOkHttp()).build();
        try (Response reply = new HttpClient.Builder().build().okHttpClient.newCall(put).execute()) {
            assertEquals(200, reply.code());
        }

        File stored = new File(server.dataDir, "separation/f1");
        assertArrayEquals(Arrays.copyOfRange(bytes, 1000, bytes.length), Files.readAllBytes(stored.toPath()));
        assertEquals(2000, task.sentBytes);
        assertEquals(100, progress.get(progress.size() - 1).progress);
    }

    @Test
    public void aStartPastTheEndIsAParameterError() throws Exception {
        UploadRequestBody body = new UploadRequestBody(new UploadTask(new UploadRequestInfo()),
                Collections.singletonList(new UploadFile(source.getPath(), bytes.length, bytes.length)), null);
        try {
            body.writeTo(new ByteArrayOutputStream());
            fail("empty part accepted");
        } catch (IOException e) {
            assertTrue(e.getCause() instanceof FileManagerException);
        }
    }
}
