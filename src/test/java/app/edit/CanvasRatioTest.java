package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import geom.Fraction;

/** The canvas aspect ratio, undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class CanvasRatioTest {

    /**
     * The menu's Ratio row 1:1 makes the canvas square; undo puts back the video's own ratio and redo the square; Done
     * closes the panel.
     */
    @Test
    public void setTheCanvasToSquare() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));

        EditorHost.tap(host.menu.getView(), "Ratio");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditorHost.tap(host.panelBox, "1:1");
        assertEquals(new Fraction(1, 1), host.editor.l());
        assertEquals(1920, host.editor.renderManager.a);
        assertEquals(1920, host.editor.renderManager.b);
        EditorHost.tap(host.y.r, "Undo");
        assertNull(host.editor.l());
        assertEquals(1080, host.editor.renderManager.a);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(new Fraction(1, 1), host.editor.l());
        assertEquals(1920, host.editor.renderManager.a);
        EditorHost.tap(host.panelBox, "Done");
        assertNull(host.panel);
    }
}
