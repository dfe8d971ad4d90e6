package com.welsalia.stop.watch.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.material.r_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment;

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

import kitserver.KitServer;
import kitserver.MaterialRoutes;

/** The transition panel's retry asks the materials server for the transition columns. */
@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        File data = folder.newFolder("data");
        File columns = new File(data, "materials/columns/110000000000000027.json");
        columns.getParentFile().mkdirs();
        Files.write(columns.toPath(), "[{\"columnId\":\"t1\",\"columnName\":\"Basic\",\"type\":6}]".getBytes(StandardCharsets.UTF_8));
        MaterialRoutes.register();
        server = KitServer.start(data);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void transitionRetryLoadsTheTransitionColumns() throws Exception {
        TransitionPanelFragment panel = new TransitionPanelFragment();
        panel.T = new View(app);
        panel.W = new LoadingIndicatorView(app);
        panel.W.setVisibility(View.GONE);
        panel.F = new r_2(app);

        new ActionClickListener(panel, 7).onClick(new View(app));

        // on the first page the error view gives way to the loading view
        assertEquals(View.GONE, panel.T.getVisibility());
        assertEquals(View.VISIBLE, panel.W.getVisibility());
        for (int i = 0; i < 500 && panel.F.columns.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(panel.F.columns.getValue() != null);
        assertEquals("t1", panel.F.columns.getValue().get(0).columnId);
        assertEquals("110000000000000027", panel.F.fatherColumn);
    }
}
