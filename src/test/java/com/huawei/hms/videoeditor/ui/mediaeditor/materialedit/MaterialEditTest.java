package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.huawei.hms.videoeditor.sdk.asset.c_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edit.EditorHost;

/** A sticker tapped on the preview is picked: its box shows over the preview while the playhead is within it. */
@RunWith(RobolectricTestRunner.class)
public class MaterialEditTest {
    @Test
    public void thePickedStickerShowsItsBoxAtThePlayhead() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        c_2 sticker = host.editor.m().appendStickerLane().v(1000, 2000, EditorHost.image("star"));
        sticker.setRotation(30F);
        EditorHost.scrollTo(host, 2000);

        host.materialEdit.y.performClick();
        assertSame(sticker, host.menu.A.picked.getValue().a);
        TransformView box = (TransformView) host.materialEdit.y.getChildAt(0);
        assertEquals(sticker.assetId, box.getTag());
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(30F, box.getSrcRotation(), 0F);

        EditorHost.scrollTo(host, 4000);
        assertEquals(View.GONE, box.getVisibility());
    }
}
