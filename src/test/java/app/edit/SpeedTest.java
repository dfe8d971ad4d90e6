package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.data.Zoom;

/** Speed and curve speed on a video clip, each undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTest {

    @Test
    public void doubleSpeedHalvesTheClip() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 10000), EditorHost.image("b"));
        VideoLane2 main = host.main();
        VideoAsset video = (VideoAsset) main.getAsset(0);

        EditorHost.tap(host.menu.getView(), "Speed");
        EditorHost.tap(host.panelBox, "2x");
        assertEquals(5000, video.endTime);
        assertEquals(5000, main.getAsset(1).startTime);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(1.0F, video.speed, 0F);
        assertEquals(10000, video.endTime);
        assertEquals(10000, main.getAsset(1).startTime);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(5000, video.endTime);
    }

    @Test
    public void aSpeedCurveAndBack() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 10000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);

        assertTrue(host.setSpeedCurve(0, "rise", Arrays.asList(new Zoom(0F, 1F), new Zoom(1F, 3F))));
        assertEquals("rise", video.y0.label);
        // The SDK's time map: 40 ms frames along the eased curve from 1x to 3x.
        assertEquals(5280, video.endTime);
        EditorHost.tap(host.y.r, "Undo");
        assertNull(video.y0);
        assertEquals(10000, video.endTime);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("rise", video.y0.label);
        assertEquals(5280, video.endTime);
    }
}
