package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation;
import com.huawei.hms.videoeditor.sdk.lane.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.effect.adjust.TextEffect;

import java.lang.ref.WeakReference;

/** A word edit applies its new text, style and animation to the text on the lane, and undo puts the old ones back. */
@RunWith(RobolectricTestRunner.class)
public class WordAssetTaskTest {
    @Test
    public void executeAppliesAndUndoRestores() {
        HVEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        HuaweiVideoEditor editor = new HuaweiVideoEditor(640, 360);
        b lane = editor.m().appendStickerLane();
        HVEWordAsset asset = lane.w(0L, 3000L, "Hi");
        asset.Z = new TextEffect(new WeakReference<>(editor));
        asset.Z.textScene.setText("Hi");

        WordAssetTask task = new WordAssetTask(asset);
        task.initialSnapshot.text = "Hello";
        task.initialSnapshot.style.p = 0xFF0000FF;
        task.initialSnapshot.style.q = 2;
        task.setAnimation("/materials/fade", "fade1", TextAnimation.Type.ENTER);

        assertTrue(task.execute());
        assertEquals("Hello", asset.e0);
        assertEquals("Hello", asset.Z.textScene.text);
        assertEquals(0xFF0000FF, asset.O0().p);
        // stroke, the fill in the font colour and the font layer
        assertEquals(3, asset.Z.textScene.sprites.size());
        assertEquals("fade1", asset.M0(TextAnimation.Type.ENTER).stringPair.value);

        assertTrue(task.undo());
        assertEquals("Hi", asset.e0);
        assertEquals("Hi", asset.Z.textScene.text);
        assertEquals(0, asset.O0().p);
        assertEquals(2, asset.Z.textScene.sprites.size());
        assertNull(asset.M0(TextAnimation.Type.ENTER));
        assertSame(asset, lane.getAsset(0));
    }
}
