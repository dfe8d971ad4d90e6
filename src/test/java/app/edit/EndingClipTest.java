package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.lane.c_2;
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
        c_2 main = host.main();
        HVETimeLine timeLine = host.editor.m();
        File tailFolder = new File(host.getFilesDir(), "tail");
        tailFolder.mkdirs();
        assertTrue(new File(EditorHost.image("logo")).renameTo(new File(tailFolder, "logo.png")));

        assertTrue(host.play.G.z(tailFolder.getPath(), true));
        assertEquals(2, main.r.size());
        assertTrue(main.i(1).B);
        assertEquals(5000, main.i(1).n);
        assertEquals(8000, main.i(1).o);
        assertTrue(host.undo());
        assertEquals(1, main.r.size());
        assertNull(timeLine.w);
        assertTrue(host.redo());
        assertTrue(main.i(1).B);

        String tailPath = main.i(1).u;
        assertTrue(host.removeEnding());
        assertEquals(1, main.r.size());
        assertFalse(main.i(0).B);
        assertTrue(host.undo());
        assertEquals(2, main.r.size());
        assertEquals(tailPath, main.i(1).u);
        assertEquals(3000, main.i(1).E());
        assertTrue(timeLine.w.i(0) instanceof HVEWordAsset);
        assertTrue(host.redo());
        assertEquals(1, main.r.size());
    }
}
