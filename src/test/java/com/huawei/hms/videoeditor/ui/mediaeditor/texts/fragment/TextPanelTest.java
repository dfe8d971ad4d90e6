package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.awaitDownloads;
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

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import app.edit.EditorHost;
import app.materials2.MaterialsManager;
import kitserver.KitServer;
import kitserver.MaterialRoutes;

/**
 * The text panel, opened by the menu's Text on the new text: its tabs and Done; its style, word art, bubble and animation
 * pages put their picks (fetched from the materials server) on the text; the ending's text is typed in its own panel.
 */
@RunWith(RobolectricTestRunner.class)
public class TextPanelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File data;
    private KitServer server;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        data = folder.newFolder("data");
        MaterialRoutes.register();
        server = KitServer.start(data);
        app.materials.listeners.EffectCallback.instance = null;
        MaterialsManager.updateTimeStore.editor.clear().commit();
    }

    @After
    public void tearDown() throws Exception {
        awaitDownloads();
        server.stop();
    }

    /** Serves one material named id (of the kit's content type; its ids all id) as the materials server's column. */
    public static void material(File data, KitServer server, String column, String id, int type) throws Exception {
        byte[] material = encrypt(zip(id + ".png"));
        serve(data, "contents/" + column + ".json", "[{\"id\":\"" + id + "\",\"contentId\":\"" + id + "\",\"appId\":\"" + id
                + "\",\"materialId\":\"" + id + "\",\"name\":\"" + id + "\",\"type\":" + type + ",\"downloadUrl\":\"" + server.base() + "/materials/files/"
                + id + ".zip\",\"checksum\":\"" + sha256(material) + "\",\"encryptionKey\":\"" + KEY + "\"}]");
        serve(data, "files/" + id + ".zip", material);
    }

    /** Opens the editor, adds a text at 1 s with the menu's Text and returns its panel. */
    private static EditPanelFragment textPanel(VideoClipsActivity host) {
        EditorHost.scrollTo(host, 1000);
        EditorHost.tap(host.menu.getView(), "Text");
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

        EditorHost.tap(panel.getView(), "Style");
        assertFalse(host.textField.hasFocus());
        assertEquals(1, panel.S);
        host.textField.requestFocus();
        assertTrue(panel.K);

        EditorHost.tap(panel.getView(), "Done");
        assertTrue(host.editor.m().stickerLanes.get(0).assets.isEmpty());
        assertNull(host.panel);
        assertEquals(View.GONE, host.textBar.getVisibility());
    }

    @Test
    public void styleColoursTheTextAndSetsItsFont() throws Exception {
        material(data, server, EditTextStyleFragment.FONTS, "Serif", 6);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditPanelFragment panel = textPanel(host);
        HVEWordAsset text = panel.text();
        host.textField.setText("Hello");
        EditorHost.tap(panel.getView(), "Style");

        EditorHost.tap(panel.getView(), "Red");
        EditorHost.tap(panel.getView(), "Stroke");
        assertEquals(0xFFE53935, text.O0().n);
        assertEquals(4, text.O0().q);
        await(() -> EditorHost.shown(panel.getView(), "Serif"));
        EditorHost.tap(panel.getView(), "Serif");
        await(() -> text.j0.value.endsWith("Serif"));
        assertTrue(new File(text.j0.value, "Serif.png").isFile());
        assertEquals("Hello", text.N0());

        EditorHost.tap(host.y.r, "Undo");
        assertEquals("", text.j0.value);
        assertEquals(0xFFE53935, text.O0().n);
        EditorHost.tap(panel.getView(), "Reset");
        assertNull(host.panel);
    }

    /** Taps the first row of the page's material list once it shows. */
    private static void tapFirstRow(View list) throws Exception {
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        await(() -> (row[0] = ((RecyclerView) list).findViewHolderForAdapterPosition(0)) != null);
        row[0].itemView.performClick();
    }

    @Test
    public void wordArtLandsOnTheText() throws Exception {
        material(data, server, EditTextFlowerFragment.FLOWERS, "Neon", 7);
        EditPanelFragment panel = textPanel(EditorHost.open(EditorHost.video("a", 5000)));
        HVEWordAsset text = panel.text();

        EditorHost.tap(panel.getView(), "Word art");
        tapFirstRow(((EditTextFlowerFragment) panel.getChildFragmentManager().getFragments().get(0)).F);
        await(() -> "Neon".equals(text.i0.value));
        assertTrue(new File(text.i0.key, "Neon.png").isFile());
    }

    @Test
    public void aBubbleLandsOnTheText() throws Exception {
        material(data, server, EditTextBubblesFragment.BUBBLES, "Cloud", 8);
        EditPanelFragment panel = textPanel(EditorHost.open(EditorHost.video("a", 5000)));
        HVEWordAsset text = panel.text();

        EditorHost.tap(panel.getView(), "Bubble");
        tapFirstRow(((EditTextBubblesFragment) panel.getChildFragmentManager().getFragments().get(0)).F);
        await(() -> "Cloud".equals(text.h0.value));
        assertTrue(new File(text.h0.key, "Cloud.png").isFile());
    }

    /** An out animation goes on the text, and the panel replays it from its start (0.5 s before the text's end). */
    @Test
    public void anAnimationLandsOnTheTextAndReplays() throws Exception {
        material(data, server, EditTextAnimateFragment.ANIMATIONS, "Fade", 9);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditPanelFragment panel = textPanel(host);
        HVEWordAsset text = panel.text();

        EditorHost.tap(panel.getView(), "Animation");
        EditorHost.tap(panel.getView(), "Out");
        await(() -> EditorHost.shown(panel.getView(), "Fade"));
        EditorHost.tap(panel.getView(), "Fade");
        await(() -> text.M0(TextAnimation.Type.LEAVE) != null);
        assertEquals("Fade", text.M0(TextAnimation.Type.LEAVE).stringPair.value);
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
}
