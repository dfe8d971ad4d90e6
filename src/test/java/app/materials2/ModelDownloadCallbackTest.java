package app.materials2;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.audio2.VolumeDispatcher;
import material.MaterialItem;
import quarimex.MaterialRepository;

/** A stale material's new address is queried, then the material is downloaded and stored. */
@RunWith(RobolectricTestRunner.class)
public class ModelDownloadCallbackTest {

    @Rule
    public Server server = new Server();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
    }

    @Test
    public void queriedAddressIsDownloadedAndStored() throws Exception {
        byte[] encrypted = encrypt(zip("a.txt"));
        serve(server.data, "files/m9.zip", encrypted);
        serve(server.data, "download/m9.json", "{\"file\":\"m9.zip\",\"key\":\"" + KEY + "\"}");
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
}
