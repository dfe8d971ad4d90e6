package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.common.shot.VideoTrackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import thumbnail.ThumbnailCallbackImpl;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailTaskTest {
    private static final String CLIP = "/sdcard/clip.mp4";

    @Test
    public void trackThumbnailsEveryIntervalScaledToFit() {
        ShadowMediaMetadataRetriever.addMetadata(CLIP, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        for (long ms = 0; ms < 1000; ms += 300) {
            ShadowMediaMetadataRetriever.addFrame(CLIP, ms * 1000, Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        }
        VideoTrackView.a track = new VideoTrackView.a();

        new VideoThumbnailTask(100, 100, 300, track, CLIP).run();

        assertEquals(4, track.frames.size());
        assertEquals(100, track.frames.get(3).getWidth());
        assertEquals(50, track.frames.get(3).getHeight());
        assertTrue(track.done);
    }

    @Test
    public void singleFrameAtTimeScaledToSize() {
        ShadowMediaMetadataRetriever.addMetadata(CLIP, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addFrame(CLIP, 2_500_000L, Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        ThumbnailCallbackImpl cover = new ThumbnailCallbackImpl();

        new SingleFrameThumbnailTask(64, 64, 2500, cover, CLIP).run();

        assertEquals(64, cover.frame.getHeight());
        assertTrue(cover.done);
        assertNull(cover.error);
    }

    @Test
    public void missingDurationFailsWithCodeOne() {
        HVEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        ShadowMediaMetadataRetriever.addFrame("/sdcard/broken.mp4", 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        ThumbnailCallbackImpl cover = new ThumbnailCallbackImpl();

        new SingleFrameThumbnailTask(64, 64, 0, cover, "/sdcard/broken.mp4").run();

        assertEquals("1", cover.error);
        assertNull(cover.frame);
    }
}
