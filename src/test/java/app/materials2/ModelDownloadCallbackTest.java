package app.materials2;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;



import app.audio2.VolumeDispatcher;
import kitserver.KitServer;
import kitserver.MaterialRoutes;
import material.MaterialItem;
import quarimex.MaterialRepository;

/** A stale material's new address is queried, then the material is downloaded and stored. */
@RunWith(RobolectricTestRunner.class)
public class ModelDownloadCallbackTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File data;
    private KitServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        data = folder.newFolder("data");
        MaterialRoutes.register();
        server = KitServer.start(data);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void queriedAddressIsDownloadedAndStored() throws Exception {
        byte[] encrypted = encrypt(zip("a.txt"));
        write("files/m9.zip", encrypted);
        write("download/m9.json", ("{\"file\":\"m9.zip\",\"key\":\"" + KEY + "\"}").getBytes(StandardCharsets.UTF_8));
        MaterialItem item = new MaterialItem();
        item.id = "m9";
        item.contentId = "m9";
        item.name = "Moon";
        item.type = 4;
        item.checksum = sha256(encrypted);
        MaterialRepository repository = new MaterialRepository();
        VolumeDispatcher request = new VolumeDispatcher(1);
        request.target = "m9";

        MaterialsManager.queryDownloadUrl(request, new ModelDownloadCallback(item, repository));
        for (int i = 0; i < 1000 && !"Moon".equals(repository.queryMaterialById("m9").name); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("Moon", repository.queryMaterialById("m9").name);
        assertEquals(server.base() + "/materials/files/m9.zip", item.url);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "content/sticker/m9/a.txt").isFile());
    }

    private void write(String path, byte[] bytes) throws Exception {
        File file = new File(data, "materials/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }
}
