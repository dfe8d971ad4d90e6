package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.materials2.MaterialsManager;
import app.media.TextStyleHolder;
import app.net.event.HttpTask;
import column.AiRequest;
import downloader.FileDownloader;
import kitserver.ContentRoutes;
import kitserver.KitServer;
import kitserver.MaterialRoutes;
import material.MaterialItem;
import model.ColumnItem;
import model.ColumnListResult;
import quarimex.MaterialRepository;

/** Material pages and downloads of the editor's material panels, against the local materials server. */
@RunWith(RobolectricTestRunner.class)
public class MaterialPageViewModelTest {
    public static final String KEY = "00112233445566778899aabbccddeeff";

    @Rule
    public Server server = new Server();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
    }

    @Test
    public void pageOfTwentyDropsMaterialsForANewerEngine() throws Exception {
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < 25; i++) {
            list.append(i == 0 ? "" : ",").append("{\"id\":\"m").append(i).append("\",\"contentId\":\"m").append(i)
                    .append("\"").append(i == 3 ? ",\"engineVersion\":\"9.0.0.1\"" : "").append("}");
        }
        write("contents/c1.json", list.append("]").toString());
        MaterialPageViewModel viewModel = new MaterialPageViewModel(app);

        viewModel.loadPage(column("c1"), 0);
        await(() -> viewModel.downloadedItems.getValue() != null);

        // items 0 to 19 minus the one that needs a newer engine; more pages follow
        assertEquals(19, viewModel.downloadedItems.getValue().size());
        assertEquals("m4", viewModel.downloadedItems.getValue().get(3).id);
        assertEquals(Boolean.TRUE, viewModel.hasMorePages.getValue());
    }

    @Test
    public void secondPageIsTheLast() throws Exception {
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < 25; i++) {
            list.append(i == 0 ? "" : ",").append("{\"id\":\"m").append(i).append("\"}");
        }
        write("contents/c1.json", list.append("]").toString());
        MaterialPageViewModel viewModel = new MaterialPageViewModel(app);

        viewModel.loadPage(column("c1"), 1);
        await(() -> viewModel.downloadedItems.getValue() != null);

        assertEquals(5, viewModel.downloadedItems.getValue().size());
        assertEquals("m20", viewModel.downloadedItems.getValue().get(0).id);
        assertEquals(Boolean.FALSE, viewModel.hasMorePages.getValue());
    }

    @Test
    public void noneColumnRequestsNothing() throws Exception {
        MaterialPageViewModel viewModel = new MaterialPageViewModel(app);

        viewModel.loadPage(column("-1"), 0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, viewModel.downloadedItems.getValue());
        assertEquals(null, viewModel.errorMessage.getValue());
    }

    @Test
    public void cutContentsComeFromTheCutColumn() {
        MaterialPageViewModel viewModel = new MaterialPageViewModel(app);
        ColumnItem other = new ColumnItem();
        other.columnId = "c1";
        other.contents = Collections.singletonList(column("x"));
        ColumnItem cut = new ColumnItem();
        cut.columnId = "110000000000000031";
        cut.contents = Arrays.asList(column("a"), column("b"));
        ColumnListResult result = new ColumnListResult();
        result.items = Arrays.asList(other, cut);

        MaterialPageViewModel.handleCutContents(viewModel, result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, viewModel.cutContents.getValue().size());
        assertEquals("a", viewModel.cutContents.getValue().get(0).id);
    }

    @Test
    public void downloadedMaterialIsReportedAndStored() throws Exception {
        byte[] encrypted = encrypt(zip("a.txt"));
        write("files/m1.zip", encrypted);
        MaterialItem item = material("m1", encrypted);
        MaterialPageViewModel viewModel = new MaterialPageViewModel(app);

        viewModel.downloadMaterial(2, 5, 6, item);
        await(() -> viewModel.downloadSuccess.getValue() != null || viewModel.downloadFailure.getValue() != null);

        TextStyleHolder done = viewModel.downloadSuccess.getValue();
        assertNotNull(done);
        assertEquals(2, done.selectedIndex);
        assertEquals(6, done.endIndex);
        assertTrue(new File(item.firstText, "a.txt").isFile());
        await(() -> "Star".equals(new MaterialRepository().queryMaterialById("m1").name));
    }

    static MaterialItem column(String id) {
        MaterialItem item = new MaterialItem();
        item.id = id;
        return item;
    }

    MaterialItem material(String id, byte[] encrypted) throws Exception {
        MaterialItem item = new MaterialItem();
        item.id = id;
        item.contentId = id;
        item.name = "Star";
        item.type = 4;
        item.downloadUrl = server.base() + "/materials/files/" + id + ".zip";
        item.checksum = sha256(encrypted);
        item.encryptionKey = KEY;
        return item;
    }

    void write(String path, String text) throws Exception {
        write(path, text.getBytes(StandardCharsets.UTF_8));
    }

    void write(String path, byte[] bytes) throws Exception {
        serve(server.data, path, bytes);
    }

    /** Puts text where the materials server of data serves path from. */
    public static void serve(File data, String path, String text) throws Exception {
        serve(data, path, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Puts bytes where the materials server of data serves path from. */
    public static void serve(File data, String path, byte[] bytes) throws Exception {
        File file = new File(data, "materials/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    /** A material's package: its config (with a bubble's text box) and the file name. */
    public static byte[] zip(String name) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("config.json"));
            zip.write("{\"name\":\"star\",\"type\":\"sticker\",\"textBoxWidth\":1080,\"textBoxHeight\":1920}".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry(name));
            zip.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** The material file format: 4-byte mark, 1-byte version, IV length and IV, then AES-GCM data. */
    public static byte[] encrypt(byte[] plain) throws Exception {
        byte[] iv = new byte[12];
        Arrays.fill(iv, (byte) 7);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        byte[] key = new byte[16];
        for (int i = 0; i < 16; i++) {
            key[i] = (byte) Integer.parseInt(KEY.substring(2 * i, 2 * i + 2), 16);
        }
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {'K', 'W', 'V', 'E', 1, (byte) iv.length});
        out.write(iv);
        out.write(cipher.doFinal(plain));
        return out.toByteArray();
    }

    public static String sha256(byte[] bytes) throws Exception {
        StringBuilder text = new StringBuilder();
        for (byte value : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            text.append(String.format("%02x", value & 0xff));
        }
        return text.toString();
    }

    /**
     * The local materials server (material and content routes) on a data folder of its own, the INTERNET permission
     * granted; after the test (and its @After) it awaits the downloads and stops.
     */
    public static class Server implements TestRule {
        public final TemporaryFolder folder = new TemporaryFolder();
        public File data;
        public KitServer server;

        @Override
        public Statement apply(Statement test, Description description) {
            return folder.apply(new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
                    data = folder.newFolder("data");
                    MaterialRoutes.register();
                    ContentRoutes.register();
                    server = KitServer.start(data);
                    try {
                        test.evaluate();
                    } finally {
                        awaitDownloads();
                        server.stop();
                    }
                }
            }, description);
        }

        public String base() {
            return server.base();
        }
    }

    /**
     * Marks the column list of columnId as fetched just now, so a panel opening on it builds its pages once. A list
     * fetched over 10 minutes ago, or never, is fetched again in the background and the pages are built again; a pick
     * downloading meanwhile reports to the model of a page that the rebuild dropped, and is lost.
     */
    public static void freshColumnList(String columnId) {
        AiRequest request = new AiRequest();
        request.columnId = columnId;
        MaterialsManager.updateTimeStore.putLong(System.currentTimeMillis(),
                com.google.gson.internal.d_2.b(request.toString()));
    }

    /** Marks the first page of columnId's materials as fetched just now, so a page opening on it is listed once. */
    public static void freshContentList(String columnId) {
        materiallist.MaterialsRequest request = new materiallist.MaterialsRequest();
        request.columnId = columnId;
        request.count = 20;
        MaterialsManager.updateTimeStore.putLong(System.currentTimeMillis(), com.google.gson.internal.d_2.b(request.toString()));
    }

    /** Waits until the column list of panel's materials has arrived twice (on a first open: fetched, then refreshed). */
    public static void awaitColumnsTwice(Fragment panel) throws InterruptedException {
        int[] arrived = {0};
        new ViewModelProvider(panel).get(MaterialViewModel.class).materials.observeForever(columns -> arrived[0]++);
        await(() -> arrived[0] >= 2);
    }

    /**
     * Waits until no thread is in a download and then no request is running, and delivers the
     * answers: the content report that follows a download is sent from the download's thread, after
     * the test has its result, and its answer must reach no later test. Called before the server
     * stops.
     */
    public static void awaitDownloads() throws InterruptedException {
        await(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().equals(FileDownloader.class.getName()))
                && HttpTask.runningTasks.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds (checked after each run), for up to about 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
