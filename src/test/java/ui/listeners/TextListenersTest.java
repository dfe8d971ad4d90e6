package ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.a_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.edit.EditorHost;
import app.editor.preload.RenderParams;
import app.render.gl.GlSprite;
import app.render.gl.GlesRecorder;
import text.effect.WordSpriteEffect;

/** Text from the edit menu: a template's text, cover text and a text sticker drawn by its text effect. */
@RunWith(RobolectricTestRunner.class)
public class TextListenersTest {

    @Test
    public void editATemplatesText() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        HVEWordAsset template = host.editor.m().appendStickerLane().w(0, 3000, "One Two");
        template.g0 = HVEWordAsset.HVEWordAssetType.NORMAL_TEMPLATE;
        template.f0 = new ArrayList<>(Arrays.asList("One", "Two"));
        MenuFragment menu = host.menu;
        menu.z.picked = template;
        menu.z.t0 = 1;

        menu.y.templateText.setValue("Deux");

        assertEquals(Arrays.asList("One", "Deux"), template.f0);
        assertEquals(1, menu.z.refreshes);
        assertEquals(1, host.editor.refreshes);
    }

    @Test
    public void addCoverText() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        MenuFragment menu = host.menu;
        menu.z.n0 = true;

        menu.addTextSticker();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        HVETimeLine timeLine = host.editor.m();
        assertEquals(1, timeLine.v.assets.size());
        assertEquals("Text", ((HVEWordAsset) timeLine.v.getAsset(0)).N0());
        assertEquals(a_2.a_3.WORD, menu.A.n.get(0).b);
        assertEquals(null, menu.B.panel);
    }

    /** The text is added as one history step, and its text effect lays out and draws a glyph per letter. */
    @Test
    @Config(shadows = GlesRecorder.class)
    public void addATextSticker() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        MenuFragment menu = host.menu;
        EditorHost.scrollTo(host, 1000);
        menu.y.o.setValue("stickers");

        menu.addTextSticker();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        HVETimeLine timeLine = host.editor.m();
        HVEWordAsset sticker = (HVEWordAsset) timeLine.stickerLanes.get(0).getAsset(0);
        assertEquals("Text", sticker.N0());
        assertEquals(1000, sticker.startTime);
        assertEquals(4000, sticker.endTime);
        // the panel opens on it as on a new text
        assertTrue(((EditPanelFragment) host.panel).J);
        assertEquals("text", menu.B.panel);
        assertTrue(!menu.z.i0);

        GlesRecorder.reset();
        sticker.draw(2000, null, new RenderParams(1080, 1920));
        WordSpriteEffect font = sticker.Z.textScene.sprites.get(sticker.Z.textScene.sprites.size() - 1);
        assertEquals("T", ((GlSprite) font.sprites.get("0")).name);
        assertEquals("t", ((GlSprite) font.sprites.get("3")).name);
        assertTrue(GlesRecorder.draws > 0);
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(timeLine.stickerLanes.get(0).assets.isEmpty());
    }
}
