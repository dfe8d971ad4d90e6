package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import geom.Fraction;

/** The canvas aspect ratio, undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class CanvasRatioTest {

    /** Also the mended slip: EditorCommand's undo set the new ratio again and its redo the old one. */
    @Test
    public void setTheCanvasToSquare() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));

        assertTrue(host.setCanvasRatio(new Fraction(1, 1)));
        assertEquals(new Fraction(1, 1), host.editor.l());
        assertEquals(1920, host.editor.renderManager.a);
        assertEquals(1920, host.editor.renderManager.b);
        EditorHost.tap(host.y.r, "Undo");
        assertNull(host.editor.l());
        assertEquals(1080, host.editor.renderManager.a);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(new Fraction(1, 1), host.editor.l());
        assertEquals(1920, host.editor.renderManager.a);
    }
}
