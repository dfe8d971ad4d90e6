package app.materials2;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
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

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics2.Analytics;
import analytics2.TagInstanceHolder;
import app.audio2.VolumeDispatcher;
import app.edit.ConfigManager;
import app.edit.EventRecord;
import app.event.CutContentEvent;
import app.event.DownloadResourceEvent;
import app.network2.NetworkMonitor;
import kitserver.ContentRoutes;
import material.MaterialItem;
import model.ColumnListResult;
import model.DownloadResult;
import model.MaterialsListResult;
import query.ColumnQueryParams;
import quarimex.MaterialRepository;

/** The online material library against the local materials server. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsManagerTest {

    @Rule
    public Server server = new Server();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
        ContentRoutes.REPORTS.clear();
    }

    @Test
    public void columnListIsDeliveredThenRefreshed() throws Exception {
        write("columns/root.json", "[{\"columnId\":\"c1\",\"columnName\":\"Stickers\",\"type\":4}]");
        Recorder<ColumnListResult> recorder = new Recorder<>();
        ColumnQueryParams params = new ColumnQueryParams();
        params.columnId = "root";

        MaterialsManager.queryColumnList(params, recorder);
        await(() -> recorder.results.size() >= 1 && recorder.refreshed.size() >= 1);

        assertEquals("c1", recorder.results.get(0).items.get(0).columnId);
        assertEquals("Stickers", recorder.results.get(0).items.get(0).columnName);
        // the list was never stored before, so a background refresh follows and comes back through onResult
        assertEquals("c1", recorder.refreshed.get(0).items.get(0).columnId);
    }

    @Test
    public void materialsPageHoldsTheAskedSlice() throws Exception {
        write("contents/c1.json", "[{\"contentId\":\"m1\"},{\"contentId\":\"m2\",\"contentName\":\"Star\"},{\"contentId\":\"m3\"}]");
        Recorder<MaterialsListResult> recorder = new Recorder<>();
        CutContentEvent event = new CutContentEvent();
        event.columnId = "c1";
        event.offset = 1;
        event.count = 1;

        MaterialsManager.queryMaterialsList(event, recorder);
        await(() -> recorder.results.size() >= 1);

        assertEquals(1, recorder.results.get(0).items.size());
        assertEquals("m2", recorder.results.get(0).items.get(0).contentId);
        assertEquals("Star", recorder.results.get(0).items.get(0).contentName);
    }

    @Test
    public void downloadAddressComesWithItsKey() throws Exception {
        write("download/m1.json", "{\"file\":\"m1.zip\",\"key\":\"" + KEY + "\"}");
        Recorder<DownloadResult> recorder = new Recorder<>();
        VolumeDispatcher request = new VolumeDispatcher(1);
        request.target = "m1";

        MaterialsManager.queryDownloadUrl(request, recorder);
        await(() -> recorder.results.size() >= 1);

        assertEquals(server.base() + "/materials/files/m1.zip", recorder.results.get(0).url);
        assertEquals(KEY, recorder.results.get(0).encryptionKey);
    }

    @Test
    public void downloadIsCheckedDecryptedAndUnpacked() throws Exception {
        // on Wi-Fi, so the used material is reported
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        NetworkMonitor.instance = null;
        byte[] encrypted = encrypt(zip("a.txt"));
        write("files/m1.zip", encrypted);
        Listener listener = new Listener();

        MaterialsManager.fetchMaterial(event("m1", sha256(encrypted)), listener);
        await(() -> listener.path != null || listener.error != null);

        assertEquals(null, listener.error);
        File dir = new File(listener.path);
        assertEquals(new File(app.getFilesDir(), "content/sticker/m1").getCanonicalPath(), dir.getCanonicalPath());
        assertEquals("hello", new String(Files.readAllBytes(new File(dir, "a.txt").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(dir, "config.json").isFile());
        // and reported to the content server
        await(() -> !ContentRoutes.REPORTS.isEmpty());
        assertTrue(ContentRoutes.REPORTS.get(0), ContentRoutes.REPORTS.get(0).contains("\"contentId\":\"m1\""));
    }

    /** The analytics collector takes https only: it has its own address while the materials come from the local server. */
    @Test
    public void aDownloadsEventReachesTheCollectorWhileMaterialsComeFromTheLocalServer() throws Exception {
        System.setProperty("grs.com.huawei.cloud.videoeditorkit.HiAnalyticsUrl", "https://collector.local");
        Analytics.INSTANCE = new Analytics();
        TagInstanceHolder.INSTANCE.instance = null;
        ConfigManager.getInstance().configs.clear();
        synchronized (EventRecord.sent) {
            EventRecord.sent.clear();
        }
        try {
            byte[] encrypted = encrypt(zip("a.txt"));
            write("files/m1.zip", encrypted);
            Listener listener = new Listener();

            MaterialsManager.fetchMaterial(event("m1", sha256(encrypted)), listener);
            await(() -> listener.path != null || listener.error != null);
            await(() -> {
                synchronized (EventRecord.sent) {
                    return EventRecord.sent.stream().anyMatch(record -> record.json.contains("\"contentId\":\"m1\""));
                }
            });

            assertTrue(new File(listener.path, "a.txt").isFile());
        } finally {
            System.clearProperty("grs.com.huawei.cloud.videoeditorkit.HiAnalyticsUrl");
        }
    }

    @Test
    public void refreshedMaterialIsStored() throws Exception {
        byte[] encrypted = encrypt(zip("a.txt"));
        write("files/m1.zip", encrypted);
        MaterialItem item = new MaterialItem();
        item.id = "m1";
        item.contentId = "m1";
        item.name = "Star";
        item.type = 4;
        item.checksum = sha256(encrypted);
        DownloadResult address = new DownloadResult();
        address.url = server.base() + "/materials/files/m1.zip";
        address.encryptionKey = KEY;
        MaterialRepository repository = new MaterialRepository();

        MaterialsManager.downloadMaterial(address, item, repository);
        await(() -> "Star".equals(repository.queryMaterialById("m1").name));

        assertEquals(4, repository.queryMaterialById("m1").type);
    }

    @Test
    public void partDownloadIsResumedWithARange() throws Exception {
        byte[] encrypted = encrypt(zip("a.txt"));
        write("files/m1.zip", encrypted);
        File part = new File(app.getFilesDir(), "content/sticker/m1.kwve.tmp");
        part.getParentFile().mkdirs();
        Files.write(part.toPath(), Arrays.copyOf(encrypted, 10));
        Listener listener = new Listener();

        MaterialsManager.fetchMaterial(event("m1", sha256(encrypted)), listener);
        await(() -> listener.path != null || listener.error != null);

        assertEquals(null, listener.error);
        assertTrue(new File(listener.path, "a.txt").isFile());
    }

    @Test
    public void textTemplateIsDeliveredUnpacked() throws Exception {
        byte[] encrypted = encrypt(zip("a.txt"));
        write("files/m1.zip", encrypted);
        DownloadResourceEvent event = event("m1", sha256(encrypted));
        event.contentType = 19;
        Listener listener = new Listener();

        MaterialsManager.fetchMaterial(event, listener);
        await(() -> listener.path != null || listener.error != null);

        assertEquals(null, listener.error);
        assertEquals(new File(app.getFilesDir(), "content/texttemplate/m1").getCanonicalPath(), listener.path);
    }

    @Test
    public void corruptDownloadFailsItsChecksum() throws Exception {
        byte[] encrypted = encrypt(zip("a.txt"));
        String checksum = sha256(encrypted);
        encrypted[encrypted.length - 1] ^= 1;
        write("files/m1.zip", encrypted);
        Listener listener = new Listener();

        MaterialsManager.fetchMaterial(event("m1", checksum), listener);
        await(() -> listener.path != null || listener.error != null);

        assertEquals(null, listener.path);
        assertEquals(18, ((MaterialsException) listener.error).getErrorCode());
        assertFalse(new File(app.getFilesDir(), "content/sticker/m1.kwve").exists());
    }

    @Test
    public void serverDownGivesTheQueryError() throws Exception {
        String base = server.base();
        server.server.stop();
        System.setProperty("grs.base.url", base);
        Recorder<MaterialsListResult> recorder = new Recorder<>();
        CutContentEvent event = new CutContentEvent();
        event.columnId = "c1";
        event.count = 20;

        MaterialsManager.queryMaterialsList(event, recorder);
        await(() -> recorder.error != null);

        assertEquals(2, recorder.error.getErrorCode());
        assertTrue(recorder.results.isEmpty());
    }

    private DownloadResourceEvent event(String id, String checksum) {
        DownloadResourceEvent event = new DownloadResourceEvent();
        event.context = app;
        event.contentId = id;
        event.contentType = 4;
        event.url = server.base() + "/materials/files/" + id + ".zip";
        event.checksum = checksum;
        event.encryptionKey = KEY;
        return event;
    }

    private void write(String path, String text) throws Exception {
        write(path, text.getBytes(StandardCharsets.UTF_8));
    }

    private void write(String path, byte[] bytes) throws Exception {
        serve(server.data, path, bytes);
    }

    private interface Condition {
        boolean met();
    }

    private static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.met());
    }

    private static final class Recorder<T> implements MaterialCallback<T> {
        final List<T> results = new ArrayList<>();
        final List<T> refreshed = new ArrayList<>();
        volatile MaterialsException error;

        @Override
        public void onResult(T response) {
            refreshed.add(response);
        }

        @Override
        public void onError(MaterialsException exception) {
            error = exception;
        }

        @Override
        public void onSuccess(T response) {
            results.add(response);
        }
    }

    private static final class Listener implements DownloadListener {
        volatile String path;
        volatile Exception error;

        @Override
        public void onSuccess(String path) {
            this.path = path;
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onError(Exception exception) {
            error = exception;
        }

        @Override
        public void onFile(File file) {
            assertNotNull(file);
        }
    }
}
