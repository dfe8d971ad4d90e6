package ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.edit.EditorHost;

/** The project's cover: the first frame once the preview surface is up. */
@RunWith(RobolectricTestRunner.class)
public class CoverBitmapCallbackTest {

    @Test
    public void theFirstFrameBecomesTheCover() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));

        assertTrue(host.play.O);
        assertTrue(new File(host.E.path).isFile());
        assertEquals(host.E.path, host.editor.m().coverPath);
        assertEquals(0, host.editor.m().coverTime);
    }
}
