package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuAssetHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.edit.EditorHost;
import app.materials.listeners.WordHandlerHolder;

/** A clip menu entry runs on the selected clip; word messages still queued are dropped on clearing. */
@RunWith(RobolectricTestRunner.class)
public class AssetActionViewModelTest {

    @After
    public void clearSelection() {
        Oa.selected = null;
    }

    @Test
    public void menuEntryRunsOnTheSelectedClip() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        HVEAsset clip = host.editor.m().v(0).getAsset(0);
        Oa preview = new Oa();
        preview.M(clip.assetId);
        List<HVEAsset> handled = new ArrayList<>();
        MenuAssetHandler entry = new MenuAssetHandler(preview) {
            @Override
            public void handleAsset(HVEAsset asset) {
                handled.add(asset);
            }
        };
        AssetActionViewModel model = new AssetActionViewModel(RuntimeEnvironment.getApplication());

        model.applyAsset(entry);
        assertEquals(0, handled.size());
        assertEquals(clip.assetId, preview.selectedUuid);

        Oa.selected = clip;
        host.editor.m().currentTime = 1200;
        model.applyAsset(entry);
        assertEquals(1, handled.size());
        assertSame(clip, handled.get(0));
        assertEquals("", preview.selectedUuid);
        assertEquals(1200, host.editor.m().currentTime);
    }

    @Test
    public void wordMessagesCopyTypedTextUntilCleared() {
        AssetActionViewModel model = new AssetActionViewModel(RuntimeEnvironment.getApplication());
        Oa preview = new Oa();
        model.operation = preview;
        model.handlerHolder = new WordHandlerHolder(model);
        HVEWordAsset word = new HVEWordAsset(null, "hi");

        preview.M.setValue("hello");
        model.handlerHolder.handler.obtainMessage(0, word).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", preview.L.getValue());

        preview.M.setValue("bye");
        model.handlerHolder.handler.obtainMessage(0, word).sendToTarget();
        model.onCleared();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", preview.L.getValue());
    }
}
