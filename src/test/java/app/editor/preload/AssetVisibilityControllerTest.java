package app.editor.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

/** Seeking brings clips near the playhead online, takes far ones offline, and pre-seeks a coming clip. */
@RunWith(RobolectricTestRunner.class)
public class AssetVisibilityControllerTest {
    private VideoAsset clip(HuaweiVideoEditor editor, VideoLane2 lane, long start, long end) {
        VideoAsset clip = new VideoAsset(new WeakReference<>(editor), "/nonexistent/clip.mp4", end - start, 640, 360);
        clip.startTime = start;
        clip.endTime = end;
        lane.assets.add(clip);
        return clip;
    }

    @Test
    public void seekSwitchesClipsByPlayhead() throws Exception {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(640, 360);
        VideoLane2 lane = editor.m().appendVideoLane();
        VideoAsset near = clip(editor, lane, 0L, 3000L);
        VideoAsset coming = clip(editor, lane, 2000L, 5000L);
        VideoAsset far = clip(editor, lane, 20000L, 25000L);
        far.s0();

        editor.seekTimeLine(1000L);
        // a seek hands the pre-seek to the task executor
        for (int i = 0; i < 50 && coming.B0 != 2000L; i++) {
            Thread.sleep(20L);
        }

        assertTrue(near.H);
        assertNotNull(near.e0);
        assertTrue(coming.H);
        // the coming clip was pre-seeked for its start
        assertEquals(2000L, coming.B0);
        assertFalse(far.H);
        assertNull(far.e0);

        editor.seekTimeLine(22000L);
        assertTrue(far.H);
        assertFalse(near.H);
        assertNull(near.e0);
        editor.preload.preloadThread.quit2();
    }

    @Test
    public void playingPassRunsOnPreloadThread() throws Exception {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(640, 360);
        VideoLane2 lane = editor.m().appendVideoLane();
        VideoAsset far = clip(editor, lane, 20000L, 25000L);
        AssetVisibilityController controller = new AssetVisibilityController(editor);

        controller.dynamicVisible(19000L, false);
        for (int i = 0; i < 50 && !far.H; i++) {
            Thread.sleep(20L);
        }
        assertTrue(far.H);
        controller.preloadThread.quit2();
    }
}
