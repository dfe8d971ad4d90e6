package com.huawei.hms.audioeditor.ui.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.materials.model.IxleZaContent;
import kitserver.KitServer;
import kitserver.MaterialRoutes;
import quarimex.MaterialRepository;

/** Downloading a sound effect of the audio editor's material panel from the local materials server. */
@RunWith(RobolectricTestRunner.class)
public class SoundEffectDownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private File data;
    private KitServer server;
    private p_2 viewModel;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
        data = folder.newFolder("data");
        MaterialRoutes.register();
        server = KitServer.start(data);
        viewModel = new p_2(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void effectIsDownloadedRecordedAndHandedOn() throws Exception {
        byte[] wav = new byte[20000];
        for (int i = 0; i < wav.length; i++) {
            wav[i] = (byte) i;
        }
        File source = new File(data, "materials/files/e1.wav");
        source.getParentFile().mkdirs();
        Files.write(source.toPath(), wav);
        IxleZaContent effect = effect("e1", server.base() + MaterialRoutes.FILES + "e1.wav");

        viewModel.d(3, effect);
        await(() -> viewModel.q.getValue() != null);

        File local = new File(app.getFilesDir(), "content/soundeffect/e1.wav");
        assertEquals(local.getPath(), viewModel.q.getValue().material.localPath);
        assertEquals(3, viewModel.q.getValue().position);
        assertArrayEquals(wav, Files.readAllBytes(local.toPath()));
        assertEquals(100, viewModel.s.getValue().progress);
        assertEquals(local.getPath(), new MaterialRepository().queryMaterialById("e1").path);
    }

    @Test
    public void failedDownloadLeavesNoFileAndReportsOnR() throws Exception {
        IxleZaContent effect = effect("e2", server.base() + MaterialRoutes.FILES + "missing.wav");

        viewModel.d(0, effect);
        await(() -> viewModel.r.getValue() != null);

        assertEquals("", viewModel.r.getValue().material.localPath);
        assertFalse(new File(app.getFilesDir(), "content/soundeffect/e2.wav").exists());
        assertNull(viewModel.q.getValue());
    }

    private static IxleZaContent effect(String id, String url) {
        IxleZaContent effect = new IxleZaContent();
        effect.materialId = id;
        effect.materialName = "Rain";
        effect.downloadUrl = url;
        return effect;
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
