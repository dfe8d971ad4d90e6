package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Adding the ending clip from the play screen and removing it, each undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class EndingClipTest {

    @Test
    public void addAndRemoveTheEndingClip() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoLane2 main = host.main();
        HVETimeLine timeLine = host.editor.m();
        File tailFolder = new File(host.getFilesDir(), "tail");
        tailFolder.mkdirs();
        assertTrue(new File(EditorHost.image("logo")).renameTo(new File(tailFolder, "logo.png")));

        assertTrue(host.play.G.z(tailFolder.getPath(), true));
        assertEquals(2, main.assets.size());
        assertTrue(main.getAsset(1).isTail);
        assertEquals(5000, main.getAsset(1).startTime);
        assertEquals(8000, main.getAsset(1).endTime);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(1, main.assets.size());
        assertNull(timeLine.w);
        EditorHost.tap(host.y.r, "Redo");
        assertTrue(main.getAsset(1).isTail);

        String tailPath = main.getAsset(1).path;
        assertTrue(host.removeEnding());
        assertEquals(1, main.assets.size());
        assertFalse(main.getAsset(0).isTail);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(2, main.assets.size());
        assertEquals(tailPath, main.getAsset(1).path);
        assertEquals(3000, main.getAsset(1).E());
        assertTrue(timeLine.w.getAsset(0) instanceof HVEWordAsset);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(1, main.assets.size());
    }
}
