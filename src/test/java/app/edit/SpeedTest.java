package app.edit;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Speed on a video clip, undone and redone (curve speed: ClipPanelsTest). */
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
}
