package callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.effect.adjust.TextEffect;

/** The word asset's tasks set its text, style, flower and bubble on its text effect and read back the box size. */
@RunWith(RobolectricTestRunner.class)
public class WordTextTasksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HVEWordAsset asset;

    @Before
    public void setUp() {
        HVEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        WeakReference<HuaweiVideoEditor> editor = new WeakReference<>(new HuaweiVideoEditor(640, 360));
        asset = new HVEWordAsset(editor, "");
        asset.Z = new TextEffect(editor);
    }

    private String material(String json) throws Exception {
        File dir = folder.newFolder();
        Files.write(new File(dir, "config.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        return dir.getPath();
    }

    @Test
    public void textUpdateSetsTextAndBoxSize() {
        asset.e0 = "Hello\nWorld";
        new WordAssetUpdateTask(asset).run();

        assertEquals("Hello\nWorld", asset.Z.textScene.text);
        assertEquals(asset.Z.getTextWidth(), (int) asset.E);
        assertEquals(asset.Z.getTextHeight(), (int) asset.F);
        assertTrue(asset.F > 0);
    }

    @Test
    public void styleApplyBuildsLayersFromStyle() {
        asset.k0.p = 0xFF0000FF;
        asset.k0.q = 2;
        new WordStyleApplyTask(asset, asset.k0).run();

        // stroke, the fill in the font colour, then the font layer on top
        assertEquals(3, asset.Z.textScene.sprites.size());
        assertEquals(2, asset.Z.textScene.sprites.get(0).layer.strokeWidth);
    }

    @Test
    public void flowerResetTakesTheFlowersLayers() throws Exception {
        asset.i0.key = material("{\"fontColor\": 4294901760, \"strokeColor\": 4278190335, \"strokeWidth\": 3}");
        asset.i0.value = "f1";
        new WordStyleResetTask(asset).run();

        // stroke, fill and the font layer
        assertEquals(3, asset.Z.textScene.sprites.size());
        assertEquals(3, asset.Z.textScene.sprites.get(0).layer.strokeWidth);
    }

    @Test
    public void bubbleLaysTextInItsBox() throws Exception {
        String bubble = material("{\"layoutMode\": 0, \"textBoxWidth\": 1080, \"textBoxHeight\": 1920}");
        new WordTextApplyTask(asset, bubble).run();

        assertEquals(281F, asset.E, 0F);
        assertEquals(500F, asset.F, 0F);
    }
}
