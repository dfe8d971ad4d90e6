package com.huawei.hms.videoeditor.ui.material;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.column;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import material.MaterialItem;

/** The download panel's pages and downloads against the local materials server. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDownloadViewModelTest {
    @Rule
    public Server server = new Server();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
    }

    @Test
    public void emptyColumnShowsTheEmptyText() throws Exception {
        serve(server.data, "contents/c2.json", "[]");
        MaterialDownloadViewModel viewModel = new MaterialDownloadViewModel(app);

        viewModel.loadPage(column("c2"), 0);
        await(() -> viewModel.emptyMessage.getValue() != null);

        assertEquals("Nothing here yet", viewModel.emptyMessage.getValue());
        assertEquals(Boolean.FALSE, viewModel.hasMorePages.getValue());
    }

    @Test
    public void downloadGivesThePictureItHolds() throws Exception {
        byte[] encrypted = encrypt(zip("cover.png"));
        serve(server.data, "files/m7.zip", encrypted);
        MaterialItem item = new MaterialItem();
        item.id = "m7";
        item.type = 4;
        item.downloadUrl = server.base() + "/materials/files/m7.zip";
        item.checksum = sha256(encrypted);
        item.encryptionKey = MaterialPageViewModelTest.KEY;
        MaterialDownloadViewModel viewModel = new MaterialDownloadViewModel(app);

        viewModel.downloadMaterial(1, 3, item);
        await(() -> viewModel.downloadSuccess.getValue() != null || viewModel.downloadFailure.getValue() != null);

        assertEquals(3, viewModel.downloadSuccess.getValue().endIndex);
        assertEquals("cover.png", new File(item.firstText).getName());
    }
}
