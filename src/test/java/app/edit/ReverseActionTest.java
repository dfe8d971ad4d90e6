package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.d_2;
import com.huawei.hms.videoeditor.sdk.lane.c_2;
import com.huawei.hms.videoeditor.ui.material.Oa$c;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Reversing a clip: it plays its reversed file; undo puts the source back, redo reverses again. */
@RunWith(RobolectricTestRunner.class)
public class ReverseActionTest {

    @Test
    public void reverseAClip() throws Exception {
        String path = EditorHost.video("a", 5000);
        File reversed = new File(path + ".reverse.mp4");
        assertTrue(reversed.createNewFile());
        VideoClipsActivity host = EditorHost.open(path);
        c_2 main = host.main();
        Oa$c callback = new Oa$c();

        assertTrue(host.run(new ReverseAction(0, main, callback)));
        d_2 clip = (d_2) main.i(0);
        assertEquals(reversed.getCanonicalPath(), clip.u);
        assertEquals("success", callback.result);
        assertTrue(host.undo());
        assertEquals(path, main.i(0).u);
        assertTrue(host.redo());
        assertEquals(reversed.getCanonicalPath(), main.i(0).u);
    }

    @Test
    public void withoutTheReversedFileTheClipStays() throws Exception {
        String path = EditorHost.video("b", 5000);
        VideoClipsActivity host = EditorHost.open(path);
        Oa$c callback = new Oa$c();

        host.run(new ReverseAction(0, host.main(), callback));

        assertEquals("failure", callback.result);
        assertEquals(path, host.main().i(0).u);
    }
}
