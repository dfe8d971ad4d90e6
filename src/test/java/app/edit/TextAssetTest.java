package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.lane.b;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Editing a text clip's text and style, undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class TextAssetTest {

    @Test
    public void editTheTextAndStyleOfATextClip() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        b texts = host.editor.m().appendStickerLane();
        HVEWordAsset title = texts.w(0, 3000, "Hello");

        assertTrue(host.editText(texts, 0, "Goodbye", "bold"));
        assertEquals("Goodbye", title.N0());
        assertEquals("bold", title.j0.value);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("Hello", title.N0());
        assertEquals("", title.j0.value);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("Goodbye", title.N0());
        assertEquals("bold", title.j0.value);
    }
}
