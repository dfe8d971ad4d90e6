package download2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.hms.network.file.api.GlobalRequestConfig;
import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.file.core.FileManagerException;
import com.huawei.hms.network.httpclient.HttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import kitserver.KitServer;
import kitserver.MaterialRoutes;
import network.file.request.GetRequest;
import processing.DownloadResult;

/** Ranged file download through Downloader/DownloadWorker against the local material file server. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private KitServer server;
    private byte[] bytes;
    private File out;

    @Before
    public void setUp() throws Exception {
        File data = temp.newFolder("data");
        File files = new File(data, "materials/files");
        files.mkdirs();
        bytes = new byte[5000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 7);
        }
        Files.write(new File(files, "clip.bin").toPath(), bytes);
        MaterialRoutes.register();
        server = KitServer.start(data);
        out = new File(temp.newFolder("out"), "clip.bin");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private GetRequest request(String base, String checksum) {
        GetRequest.GetRequestBuilder builder = new GetRequest.GetRequestBuilder()
                .url(base + MaterialRoutes.FILES + "clip.bin").id(42L);
        builder.fileSize = bytes.length;
        builder.checksum = checksum;
        return new GetRequest(builder);
    }

    private static Downloader downloader() {
        return new Downloader(new GlobalRequestConfig(new GlobalRequestConfig.a_2()), new HttpClient.Builder().build());
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void aSliceIsFetchedWithRangeIntoItsTempFile() throws Exception {
        DownloadTask task = new DownloadTask(request(server.base(), null), 1000, 2999, out.getPath(), 1);

        DownloadResult result = downloader().process(task);

        assertEquals(206, result.response.getCode());
        assertTrue(task.j);
        assertEquals(2000, task.l);
        File slice = new File(task.getTempFilePath());
        assertArrayEquals(Arrays.copyOfRange(bytes, 1000, 3000), Files.readAllBytes(slice.toPath()));
        assertFalse(out.exists());
    }

    @Test
    public void theWholeFileIsCheckedAndRenamed() throws Exception {
        DownloadTask task = new DownloadTask(request(server.base(), sha256(bytes)), 0, bytes.length - 1, out.getPath(), 1);

        downloader().process(task);

        assertArrayEquals(bytes, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void aCorruptDownloadFailsItsCheck() throws Exception {
        byte[] other = bytes.clone();
        other[10] ^= 1;
        DownloadTask task = new DownloadTask(request(server.base(), sha256(other)), 0, bytes.length - 1, out.getPath(), 1);
        try {
            downloader().process(task);
            fail("checksum mismatch not noticed");
        } catch (FileManagerException e) {
            assertEquals(Constants.ErrorCode.TASK_DOWNLOAD_CHECK_ERROR, e.errorCode);
        }
        assertFalse(out.exists());
        assertFalse(new File(task.getTempFilePath()).exists());
    }

    @Test
    public void serverDownGivesTheHttpError() throws Exception {
        String base = server.base();
        server.stop();
        DownloadTask task = new DownloadTask(request(base, null), 0, 99, out.getPath(), 1);
        try {
            downloader().process(task);
            fail("no error without a server");
        } catch (FileManagerException e) {
            assertEquals(Constants.ErrorCode.TASK_DOWNLOAD_HTTP_ERROR, e.errorCode);
        } finally {
            server = KitServer.start(temp.getRoot());
        }
    }
}
