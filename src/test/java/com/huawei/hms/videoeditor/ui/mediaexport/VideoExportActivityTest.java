package com.huawei.hms.videoeditor.ui.mediaexport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.event.ExportEvent;
import app.edit.EditorHost;

/**
 * Exporting the editor's timeline (a 5 s video and a 3 s picture) from the export screen: the file plays and is saved
 * with the timeline's length; a clip added from the picker is merged into the file; closing the progress half-way stops
 * it; segments that can't be written end in the kit's error report.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoExportActivityTest {
    private EditorHost.MediaStoreProvider store;
    private VideoClipsActivity host;

    @Before
    public void setUp() throws Exception {
        store = EditorHost.mediaStore();
        // the device has room, and its player plays any file
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getCanonicalPath(), 1 << 20, 1 << 20, 1 << 20);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        host = EditorHost.open(EditorHost.video("a", 5000), EditorHost.image("b"));
    }

    private VideoExportActivity export() {
        host.exportButton.performClick();
        VideoExportActivity screen = EditorHost.started(host, VideoExportActivity.class);
        EditorHost.tap(screen.getWindow().getDecorView(), "Export");
        assertTrue(screen.progress.isShowing());
        return screen;
    }

    @Test
    public void theExportedFilePlaysAndIsSavedWithTheTimelinesLength() throws Exception {
        VideoExportActivity screen = export();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        EditorHost.await(() -> screen.K);

        assertFalse(screen.progress.isShowing());
        assertTrue(new File(VideoExportActivity.T).exists());
        assertTrue(screen.t.isPlaying());
        assertEquals(1, store.videos.size());
        ContentValues saved = store.videos.get(0);
        assertEquals(new File(VideoExportActivity.T).getName(), saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(8000L, (long) saved.getAsLong(MediaStore.MediaColumns.DURATION));
        assertFalse(ExportEvent.pendingEvents.containsKey(host.editor.a));
    }

    @Test
    public void aClipAddedFromThePickerIsMergedIntoTheExportedFile() throws Exception {
        store.add(EditorHost.video("c", 2000), 2000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPickActivity.MEDIA_ACCESS);
        host = EditorHost.open(EditorHost.video("a", 1000));
        EditorHost.tap(host.tracks.getView(), "Add");
        MediaPickActivity picker = EditorHost.started(host, MediaPickActivity.class);
        EditorHost.await(() -> picker.S.size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditorHost.tap(picker.getWindow().getDecorView(), "c.mp4");
        EditorHost.tap(picker.getWindow().getDecorView(), "Add");
        EditorHost.returnResult(picker, host);
        VideoExportActivity screen = export();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        EditorHost.await(() -> screen.K);

        // each segment's frames, one sample a frame (25 a second) numbered from 0, one segment after the other
        ByteBuffer merged = ByteBuffer.wrap(Files.readAllBytes(new File(screen.T).toPath()));
        assertEquals((25 + 50) * Long.BYTES, merged.remaining());
        for (int frame = 0; frame < 25 + 50; frame++) {
            assertEquals(frame < 25 ? frame : frame - 25, merged.getLong());
        }
    }

    @Test
    public void closingTheProgressHalfWayStopsTheExport() throws Exception {
        VideoExportActivity screen = export();

        // both clips are written side by side: at 2 s half the timeline is written. The render threads write what is
        // due before the screen shows it, as each redraw moves Robolectric's clock on by a frame.
        List<HuaweiVideoEditor> parts = new ArrayList<>(screen.exports.b_3);
        for (HuaweiVideoEditor part : parts) {
            assertTrue(part.A.stopLatch.await(5, TimeUnit.SECONDS));
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
        for (HuaweiVideoEditor part : parts) {
            shadowOf(part.G.getLooper()).idle();
        }
        EditorHost.await(() -> screen.progress.progressBar.getProgress() == 50);
        screen.progress.findViewById(R.id.iv_close).performClick();
        assertFalse(screen.progress.isShowing());
        EditorHost.await(() -> screen.exports.b_3.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        File segments = new File(screen.getCacheDir(), VideoExportActivity.SEGMENTS);
        EditorHost.await(() -> segments.list().length == 0);
        assertFalse(new File(VideoExportActivity.T).exists());
        assertTrue(store.videos.isEmpty());
        assertFalse(screen.K);
    }

    @Test
    public void segmentsThatCantBeWrittenEndInTheKitsErrorReport() throws Exception {
        // a file stands where the segments' folder goes
        assertTrue(new File(host.getCacheDir(), VideoExportActivity.SEGMENTS).createNewFile());
        VideoExportActivity screen = export();

        EditorHost.await(() -> !screen.progress.isShowing());

        assertEquals("Export failed (2)", screen.u.getText().toString());
        assertFalse(new File(VideoExportActivity.T).exists());
        assertTrue(store.videos.isEmpty());
        assertFalse(ExportEvent.pendingEvents.containsKey(host.editor.a));
    }
}
