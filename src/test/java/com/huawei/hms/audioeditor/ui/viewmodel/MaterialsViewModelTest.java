package com.huawei.hms.audioeditor.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.materials.model.IxleZaContent;
import kitserver.KitServer;
import kitserver.MaterialRoutes;

/** The sound-effect columns of the audio editor's material panel, against the local materials server. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsViewModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private File data;
    private KitServer server;
    private MaterialsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        data = folder.newFolder("data");
        MaterialRoutes.register();
        server = KitServer.start(data);
        viewModel = new MaterialsViewModel(app);
        viewModel.activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void soundSectionColumnsBecomeTheTabsMaterials() throws Exception {
        write("columns/sound_section.json", "[{\"id\":\"c1\",\"columnName\":\"Effects\",\"contentType\":14,"
                + "\"children\":[{\"id\":\"c11\",\"columnName\":\"Nature\",\"contentType\":14}]}]");

        viewModel.searchMaterials("sound_section");
        await(() -> viewModel.materialList.getValue() != null);

        assertEquals(Boolean.TRUE, viewModel.loading.getValue());
        List<IxleZaContent> columns = viewModel.materialList.getValue();
        assertEquals(1, columns.size());
        // the panel's tab observer reads materialId, materialName and subMaterials
        assertEquals("c1", columns.get(0).materialId);
        assertEquals("Effects", columns.get(0).materialName);
        assertEquals("c11", columns.get(0).subMaterials.get(0).materialId);
    }

    @Test
    public void childColumnsKeepTheirNames() throws Exception {
        write("columns/sound_section.json", "[{\"id\":\"c1\",\"columnName\":\"Effects\",\"contentType\":14,"
                + "\"children\":[{\"id\":\"c11\",\"columnName\":\"Nature\"},{\"id\":\"c12\",\"columnName\":\"Crowd\"}]}]");

        viewModel.searchMaterials("sound_section");
        await(() -> viewModel.materialList.getValue() != null);

        List<IxleZaContent> children = viewModel.materialList.getValue().get(0).subMaterials;
        assertEquals("Nature", children.get(0).materialName);
        assertEquals("Crowd", children.get(1).materialName);
    }

    @Test
    public void serverDownReportsTheNetworkErrorAfterTwoRetries() throws Exception {
        server.stop();
        server = null;

        viewModel.searchMaterials("sound_section");
        await(() -> viewModel.errorMessage.getValue() != null);

        assertEquals(app.getString(R.string.text_to_audio_error_8), viewModel.errorMessage.getValue());
        assertNull(viewModel.materialList.getValue());
    }

    private void write(String path, String text) throws Exception {
        File file = new File(data, "materials/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
