package app.aldatro.listeners;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.edit.EditorHost;
import app.editor.preload.RenderParams;
import app.render.gl.GlesRecorder;

/**
 * Text from the edit menu: its field shows, the typed words become the clip's text (undone and redone), drawn in a visible
 * colour; past 50 characters a toast tells the limit; the field's close empties it, so the next Text opens it empty.
 */
@RunWith(RobolectricTestRunner.class)
public class TextInputWatcherTest {

    @Test
    @Config(shadows = GlesRecorder.class)
    public void typedTextBecomesTheClipsText() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.tap(host.menu.getView(), "Text");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, host.textBar.getVisibility());
        HVEWordAsset text = (HVEWordAsset) host.editor.m().stickerLanes.get(0).getAsset(0);

        String first = text.N0();
        host.textField.setText("Hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", text.N0());
        assertNull(ShadowToast.getTextOfLatestToast());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(first, text.N0());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("Hello", text.N0());
        GlesRecorder.reset();
        text.draw(1000, null, new RenderParams(1080, 1920));
        assertArrayEquals(new float[] {1F, 1F, 1F, 1F}, GlesRecorder.uniforms.get("styleFontColor"), 1e-6F);

        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 51; i++) {
            longText.append('x');
        }
        host.textField.setText(longText);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(longText.toString(), text.N0());
        assertEquals("最多输入50个字", ShadowToast.getTextOfLatestToast());

        // The close empties the field and leaves the clip's text; the next Text opens the field empty.
        host.clearText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, host.textBar.getVisibility());
        assertEquals(longText.toString(), text.N0());
        EditorHost.tap(host.menu.getView(), "Text");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, host.textBar.getVisibility());
        assertEquals("", host.textField.getText().toString());
        assertTrue(host.C.B0.getValue());
    }
}
