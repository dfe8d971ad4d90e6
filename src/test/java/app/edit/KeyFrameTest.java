package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import geom.Point2F;
import geom.Size;

/** Key frames on a clip: added at the playhead, moved with the clip's transform, undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class KeyFrameTest {

    @Test
    public void addAKeyFrameAndMoveTheClipUnderIt() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);
        host.editor.seekTimeLine(1000);

        assertTrue(host.addKeyFrame(video));
        assertEquals("[1000]", video.getKeyFrameTimes().toString());
        assertEquals(540F, video.keyFrameManager.keyFrames.get(0).values.get("x"), 0F);
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(video.getKeyFrameTimes().isEmpty());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("[1000]", video.getKeyFrameTimes().toString());

        video.keyFrameManager.p = 0;
        assertTrue(host.transform(video, 0F, new Point2F(100F, 960F), new Size(1080F, 607.5F)));
        assertEquals(100F, video.keyFrameManager.keyFrames.get(0).values.get("x"), 0F);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(540F, video.keyFrameManager.keyFrames.get(0).values.get("x"), 0F);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(100F, video.keyFrameManager.keyFrames.get(0).values.get("x"), 0F);
    }
}
