package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.d_2;
import com.huawei.hms.videoeditor.sdk.lane.c_2;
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
        c_2 main = host.main();
        d_2 video = (d_2) main.i(0);

        assertTrue(host.setSpeed(0, 2.0F));
        assertEquals(5000, video.o);
        assertEquals(5000, main.i(1).n);
        assertTrue(host.undo());
        assertEquals(1.0F, video.A, 0F);
        assertEquals(10000, video.o);
        assertEquals(10000, main.i(1).n);
        assertTrue(host.redo());
        assertEquals(5000, video.o);
    }

    @Test
    public void aSpeedCurveAndBack() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 10000));
        d_2 video = (d_2) host.main().i(0);

        assertTrue(host.setSpeedCurve(0, "rise", Arrays.asList(new Zoom(0F, 1F), new Zoom(1F, 3F))));
        assertEquals("rise", video.y0.label);
        // The SDK's time map: 40 ms frames along the eased curve from 1x to 3x.
        assertEquals(5280, video.o);
        assertTrue(host.undo());
        assertNull(video.y0);
        assertEquals(10000, video.o);
        assertTrue(host.redo());
        assertEquals("rise", video.y0.label);
        assertEquals(5280, video.o);
    }
}
