package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2;
import com.huawei.videoeditor.cameraclippreview.minimovie.utils.permission.request.PermissionFragment;

import android.os.Looper;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.edit.EditorHost;
import kitserver.KitServer;
import kitserver.MaterialRoutes;
import material.MaterialItem;

import static org.robolectric.Shadows.shadowOf;

/** The editor's merged click actions: the filter button, and the permission-gated voice recording. */
@RunWith(RobolectricTestRunner.class)
public class DispatchingClickListenerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theFilterButtonLoadsTheFilterColumnsWhenNoneAreShownElseAppliesTheChosenFilter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(context);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        File data = folder.newFolder("data");
        File columns = new File(data, "materials/columns/110000000000000015.json");
        columns.getParentFile().mkdirs();
        Files.write(columns.toPath(), "[{\"columnId\":\"f1\",\"columnName\":\"Portrait\",\"type\":5}]".getBytes(StandardCharsets.UTF_8));
        MaterialRoutes.register();
        KitServer server = KitServer.start(data);
        try {
            FilterPanelFragment panel = new FilterPanelFragment();
            panel.C = new View(context);
            panel.E = new View(context);
            panel.F = new com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView(context);
            panel.A = new RecyclerView(context);
            panel.B = new SeekBar(context);
            View button = new View(context);
            button.setOnClickListener(new DispatchingClickListener(panel, 13));

            button.performClick();
            assertEquals(View.GONE, panel.C.getVisibility());
            assertEquals(80, panel.B.getProgress());
            for (int i = 0; i < 500 && panel.H.columns.getValue() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("f1", panel.H.columns.getValue().get(0).columnId);
            assertNull(panel.H.applied);

            MaterialItem portrait = new MaterialItem();
            panel.L.add(portrait);
            panel.W = 2;
            button.performClick();
            assertEquals(portrait, panel.H.applied);
            assertEquals(0, panel.H.strength);
        } finally {
            server.stop();
        }
    }

    @Test
    public void recordingWaitsUntilTheMicrophoneIsAllowed() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.tap(host.menu.getView(), "Record");
        RecordAudioEffectFragment2 panel = (RecordAudioEffectFragment2) host.panel;

        EditorHost.tap(panel.getView(), "录音");
        assertFalse(panel.L);
        PermissionFragment asking = (PermissionFragment) panel.getChildFragmentManager().findFragmentByTag("PermissionFragment");
        assertNotNull(asking);
        assertNotNull(asking.n);
    }
}
