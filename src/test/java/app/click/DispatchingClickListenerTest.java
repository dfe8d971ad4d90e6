package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.videoeditor.sdk.asset.a_2;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.FootPrintingPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.WaveTrackWithFootPrintsView;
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
import java.util.Arrays;

import app.edit.EditorHost;
import kitserver.KitServer;
import kitserver.MaterialRoutes;
import material.MaterialItem;

import static org.robolectric.Shadows.shadowOf;

/** The editor's merged click actions: beat points on an audio track, and the permission-gated voice recording. */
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
    public void theBeatPointButtonAddsAPointAtThePlayheadThenDeletesIt() {
        Context context = RuntimeEnvironment.getApplication();
        FootPrintingPanelFragment panel = new FootPrintingPanelFragment();
        WaveTrackWithFootPrintsView track = new WaveTrackWithFootPrintsView(context);
        a_2 audio = new a_2(null, "/music/a.mp3", 10_000);
        audio.startTime = 2000;
        track.asset = audio;
        track.currentTime = 5000;
        panel.D = track;
        panel.y = new TextView(context);
        panel.z = new ImageView(context);
        View button = new View(context);
        button.setOnClickListener(new DispatchingClickListener(panel, 14));

        button.performClick();
        // The playhead at 5000 in a clip starting at 2000 puts the point at 3000.
        assertEquals(Arrays.asList(3000f), track.v0);
        assertEquals(Arrays.asList(3000f), audio.I);
        assertEquals(1, track.w0.size());
        assertTrue(panel.I);
        assertEquals(3000f, panel.J, 0f);
        assertEquals(context.getString(R.string.edit_item8_0_12), panel.y.getText().toString());

        button.performClick();
        assertTrue(track.v0.isEmpty());
        assertTrue(audio.I.isEmpty());
        assertTrue(track.w0.isEmpty());
        assertFalse(panel.I);
        assertEquals(-1f, panel.J, 0f);
        assertEquals(context.getString(R.string.edit_item8_0_11), panel.y.getText().toString());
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
