package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.awaitColumnsTwice;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.asset.c_2;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerAnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplatePanelFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.edit.EditorHost;
import app.editor.preload.RenderParams;
import app.materials2.MaterialsManager;
import app.render.gl.GlesRecorder;

/**
 * The text panel, opened by the menu's Text on the new text: its tabs and Done; its style, word art, bubble and animation
 * pages put their picks (fetched from the materials server) on the text; the ending's text is typed in its own panel; the
 * template panel adds a template's text, and the sticker animation panel animates the sticker picked on the preview. The
 * panel's tabs and rows are tapped where they show on a 1080x1920 screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class TextPanelTest {
    @Rule
    public Server server = new Server();

    @Before
    public void setUp() throws Exception {
        app.materials.listeners.EffectCallback.instance = null;
        MaterialsManager.updateTimeStore.editor.clear().commit();
    }

    /**
     * Serves a material named name, then one for each of more (of the kit's content type; the ids all name in lower case,
     * the file name.png) as the materials server's column, and opens the editor on a 5 s video.
     */
    private VideoClipsActivity openWithMaterial(String column, String name, int type, String... more) throws Exception {
        List<String> names = new ArrayList<>(Arrays.asList(more));
        names.add(0, name);
        StringBuilder contents = new StringBuilder();
        for (String each : names) {
            byte[] material = encrypt(zip(each + ".png"));
            String id = each.toLowerCase(Locale.ROOT);
            contents.append(contents.length() == 0 ? "[" : ",").append("{\"id\":\"" + id + "\",\"contentId\":\"" + id + "\",\"appId\":\""
                    + id + "\",\"materialId\":\"" + id + "\",\"name\":\"" + each + "\",\"type\":" + type + ",\"downloadUrl\":\""
                    + server.base() + "/materials/files/" + id + ".zip\",\"checksum\":\"" + sha256(material) + "\",\"encryptionKey\":\"" + KEY + "\"}");
            serve(server.data, "files/" + id + ".zip", material);
        }
        serve(server.data, "contents/" + column + ".json", contents + "]");
        return EditorHost.open(EditorHost.video("a", 5000));
    }

    /** Opens the editor, adds a text at 1 s with the menu's Text (tapped where it shows) and returns its panel. */
    private static EditPanelFragment textPanel(VideoClipsActivity host) throws InterruptedException {
        EditorHost.scrollTo(host, 1000);
        EditorHost.touch(host.menu.getView(), "Text");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return (EditPanelFragment) host.panel;
    }

    @Test
    public void textOpensThePanelAndDoneDropsAnEmptyText() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditPanelFragment panel = textPanel(host);
        HVEWordAsset text = (HVEWordAsset) host.editor.m().stickerLanes.get(0).getAsset(0);
        assertSame(text, panel.text());
        assertTrue(host.textField.hasFocus());

        EditorHost.touch(panel.getView(), "Style");
        assertFalse(host.textField.hasFocus());
        assertEquals(1, panel.S);
        host.textField.requestFocus();
        assertTrue(panel.K);

        EditorHost.touch(panel.getView(), "Done");
        assertTrue(host.editor.m().stickerLanes.get(0).assets.isEmpty());
        assertNull(host.panel);
        assertEquals(View.GONE, host.textBar.getVisibility());
    }

    /** A new text opens with an empty box, and a text picked on the preview with its words, which Done keeps. */
    @Test
    public void theBoxShowsThePickedTextsWords() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditPanelFragment panel = textPanel(host);
        host.textField.setText("Night market");
        EditorHost.touch(panel.getView(), "Done");
        panel = textPanel(host);
        assertEquals("", host.textField.getText().toString());
        EditorHost.touch(panel.getView(), "Done");

        host.materialEdit.y.performClick();
        assertEquals("Night market", host.textField.getText().toString());
        EditorHost.touch(((EditPanelFragment) host.panel).getView(), "Done");
        assertEquals("Night market", ((HVEWordAsset) host.editor.m().stickerLanes.get(0).getAsset(0)).N0());
    }

    /** Two texts typed with different words draw those words on the preview (their glyphs laid out as drawn at 2 s), and
     *  Undo draws the words before. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = GlesRecorder.class)
    public void typedWordsAreDrawn() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        HVEWordAsset night = typed(host, "Night market");
        HVEWordAsset quay = typed(host, "Quay 7");
        assertEquals("Night market", drawn(night));
        assertEquals("Quay 7", drawn(quay));
        EditorHost.touch(host.y.r, "Undo");
        assertEquals("Text", drawn(quay));
        assertEquals("Night market", drawn(night));
    }

    /** Adds a text, types words into its box and taps Done. */
    private static HVEWordAsset typed(VideoClipsActivity host, String words) throws InterruptedException {
        EditPanelFragment panel = textPanel(host);
        HVEWordAsset text = panel.text();
        host.textField.setText(words);
        EditorHost.touch(panel.getView(), "Done");
        return text;
    }

    private static String drawn(HVEWordAsset text) {
        text.draw(2000, null, new RenderParams(1080, 1920));
        int[] glyphs = text.Z.textScene.glyphIndices;
        return new String(glyphs, 0, glyphs.length);
    }

    @Test
    public void styleColoursTheTextAndSetsItsFont() throws Exception {
        VideoClipsActivity host = openWithMaterial(EditTextStyleFragment.FONTS, "Serif", 6);
        EditPanelFragment panel = textPanel(host);
        HVEWordAsset text = panel.text();
        host.textField.setText("Hello");
        EditorHost.touch(panel.getView(), "Style");

        EditorHost.touch(panel.getView(), "Red");
        EditorHost.touch(panel.getView(), "Stroke");
        assertEquals(0xFFE53935, text.O0().n);
        assertEquals(4, text.O0().q);
        EditorHost.touch(panel.getView(), "Serif");
        await(() -> text.j0.value.endsWith("serif"));
        assertTrue(new File(text.j0.value, "Serif.png").isFile());
        assertEquals("Hello", text.N0());

        EditorHost.tap(host.y.r, "Undo");
        assertEquals("", text.j0.value);
        assertEquals(0xFFE53935, text.O0().n);
        EditorHost.tap(host.y.r, "Redo");
        // Reset puts the default style and font back as one step, and closes the panel
        EditorHost.touch(panel.getView(), "Reset");
        assertEquals(0xFFFFFFFF, text.O0().n);
        assertEquals(0, text.O0().q);
        assertEquals("", text.j0.value);
        assertNull(host.panel);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(0xFFE53935, text.O0().n);
        assertEquals(4, text.O0().q);
        assertTrue(text.j0.value.endsWith("serif"));
    }

    /** On a 1080x1920 screen at a phone's density, the loading view takes no room from the fonts once Serif was fetched. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void monoTakesATapAfterSerifWasFetchedAtAPhonesDensity() throws Exception {
        EditPanelFragment panel = textPanel(openWithMaterial(EditTextStyleFragment.FONTS, "Serif", 6, "Mono"));
        HVEWordAsset text = panel.text();
        EditorHost.touch(panel.getView(), "Style");
        EditorHost.touch(panel.getView(), "Serif");
        await(() -> text.j0.value.endsWith("serif"));

        assertTrue(EditorHost.whole(panel.getView(), "Mono"));
        EditorHost.touch(panel.getView(), "Mono");
        await(() -> text.j0.value.endsWith("mono"));
    }

    /** Opens the panel's page tab, taps its first row where it shows, once it shows, and returns the row. */
    private static View tapFirstRow(EditPanelFragment panel, String tab) throws Exception {
        EditorHost.touch(panel.getView(), tab);
        Object page = panel.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) (page instanceof EditTextFlowerFragment ? ((EditTextFlowerFragment) page).F
                : ((EditTextBubblesFragment) page).F);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        await(() -> (row[0] = list.findViewHolderForAdapterPosition(0)) != null);
        EditorHost.touch(row[0].itemView);
        return row[0].itemView;
    }

    /** The word art goes on the text, its row's progress bar moving while it downloads. */
    @Test
    public void wordArtLandsOnTheText() throws Exception {
        EditPanelFragment panel = textPanel(openWithMaterial(EditTextFlowerFragment.FLOWERS, "Neon", 7));
        ProgressBar progress = tapFirstRow(panel, "Word art").findViewById(R.id.item_progress);
        HVEWordAsset text = panel.text();
        await(() -> "neon".equals(text.i0.value));
        assertTrue(new File(text.i0.key, "Neon.png").isFile());
        assertTrue(progress.getProgress() > 0);
    }

    /** The bubble goes on the text, laying its two words out in its box whole (the glyphs measured as drawn). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBubbleLandsOnTheText() throws Exception {
        EditPanelFragment panel = textPanel(openWithMaterial(EditTextBubblesFragment.BUBBLES, "Cloud", 8));
        HVEWordAsset text = panel.text();
        panel.y.setText("Night market");
        tapFirstRow(panel, "Bubble");
        await(() -> "cloud".equals(text.h0.value));
        assertTrue(new File(text.h0.key, "Cloud.png").isFile());
        assertEquals("Night market", text.N0());
    }

    /** An out animation goes on the text, and the panel replays it from its start (0.5 s before the text's end). */
    @Test
    public void anAnimationLandsOnTheTextAndReplays() throws Exception {
        VideoClipsActivity host = openWithMaterial(EditTextAnimateFragment.ANIMATIONS, "Fade", 9);
        EditPanelFragment panel = textPanel(host);
        HVEWordAsset text = panel.text();

        EditorHost.touch(panel.getView(), "Animation");
        EditorHost.touch(panel.getView(), "Out");
        EditorHost.touch(panel.getView(), "Fade");
        await(() -> text.M0(TextAnimation.Type.LEAVE) != null);
        assertEquals("fade", text.M0(TextAnimation.Type.LEAVE).stringPair.value);
        await(() -> host.editor.m().currentTime == 3500);
    }

    @Test
    public void theClosingTextIsTyped() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        File tail = new File(host.getFilesDir(), "tail");
        tail.mkdirs();
        assertTrue(new File(EditorHost.image("logo")).renameTo(new File(tail, "logo.png")));
        host.play.G.z(tail.getPath(), true);
        EditorHost.scrollTo(host, 6000);

        host.materialEdit.y.performClick();
        assertTrue(host.panel instanceof TrailerFragment);
        assertTrue(host.editor.b_3.isLocked);
        host.textField.setText("The end");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The end", ((HVEWordAsset) host.editor.m().w.getAsset(0)).N0());

        EditorHost.tap(((TrailerFragment) host.panel).getView(), "Done");
        assertNull(host.panel);
        assertFalse(host.editor.b_3.isLocked);
    }

    @Test
    public void aPickedTemplateAddsItsText() throws Exception {
        serve(server.data, "columns/text_templates.json", "[{\"columnId\":\"text_templates\",\"contents\":"
                + "[{\"id\":\"titles\",\"columnId\":\"titles\",\"columnName\":\"Titles\"}]}]");
        VideoClipsActivity host = openWithMaterial("titles", "Hello", 13);
        EditorHost.scrollTo(host, 1000);

        EditorHost.tap(host.menu.getView(), "Template");
        TextTemplatePanelFragment panel = (TextTemplatePanelFragment) host.panel;
        // a first open: the column list arrives twice, and the pages are built again
        awaitColumnsTwice(panel);
        await(() -> !panel.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView list = ((TextTemplateItemFragment) panel.getChildFragmentManager().getFragments().get(0)).list;
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> !host.editor.m().stickerLanes.isEmpty());

        HVEWordAsset text = (HVEWordAsset) host.editor.m().stickerLanes.get(0).getAsset(0);
        assertEquals("Hello", text.N0());
        assertEquals(HVEWordAsset.HVEWordAssetType.NORMAL_TEMPLATE, text.g0);
        assertEquals(Collections.singletonList("Hello"), text.f0);
        assertEquals(1000, text.startTime);
        EditorHost.tap(panel.getView(), "Done");
        assertNull(host.panel);
    }

    /** The sticker tapped on the preview gets an out animation, and the preview goes to its start; Undo takes the animation off. */
    @Test
    public void aPickedAnimationGoesOnTheSticker() throws Exception {
        VideoClipsActivity host = openWithMaterial("110000000000000025", "Bounce", 18);
        c_2 sticker = host.editor.m().appendStickerLane().v(1000, 2000, EditorHost.image("star"));
        EditorHost.scrollTo(host, 2000);
        host.materialEdit.y.performClick();

        EditorHost.tapRow(host.menu.getView(), "Sticker animation");
        StickerAnimationPanelFragment panel = (StickerAnimationPanelFragment) host.panel;
        EditorHost.tap(panel.getView(), "Out");
        EditorHost.tapRow(panel.getView(), "Bounce");
        await(() -> sticker.hasOutAnimation());

        HVEEffect animation = sticker.D(HVEEffect.HVEEffectType.ANIMATION).get(0);
        assertEquals("Bounce", animation.options.a);
        assertTrue(new File(animation.options.c, "Bounce.png").isFile());
        assertEquals(2500, animation.startTime);
        await(() -> host.editor.m().currentTime == 2500);
        EditorHost.tap(host.y.r, "Undo");
        assertFalse(sticker.hasOutAnimation());
        assertSame(sticker, host.editor.m().stickerLanes.get(0).getAsset(0));
    }
}
