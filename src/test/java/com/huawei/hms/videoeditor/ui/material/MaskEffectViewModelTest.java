package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.edit.EditorHost;
import manager.EditorManager;
import material.MaterialItem;

/** Masks on the selected clip: made once per material, taken off again, and the picked material applied. */
@RunWith(RobolectricTestRunner.class)
public class MaskEffectViewModelTest {

    private static MaterialItem material(String id, String name) {
        MaterialItem item = new MaterialItem();
        item.id = id;
        item.name = name;
        item.localPath = "/m/" + name;
        return item;
    }

    @After
    public void clearSelection() {
        EditorManager.Holder.INSTANCE.setSelectedItem(null);
    }

    @Test
    public void maskIsMadeOnceRemovedAndPutBack() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        HVEEffectAsset clip = (HVEEffectAsset) host.editor.m().v(0).getAsset(0);
        HVEEffect filter = new HVEEffect(null, new HVEEffect.EffectOptions("warm", "f1", "/m/warm"));
        clip.j0(filter, HVEEffect.HVEEffectType.FILTER);
        MaskEffectViewModel model = new MaskEffectViewModel(RuntimeEnvironment.getApplication());
        model.selectedAsset.setValue(clip);

        MaterialItem heart = material("m1", "heart");
        HVEEffect mask = model.getOrCreateMaskEffect(clip, heart);
        assertNotNull(mask);
        assertEquals(HVEEffect.HVEEffectType.MASK, mask.type);
        assertEquals("/m/heart", mask.options.c);
        assertEquals(1, clip.D(HVEEffect.HVEEffectType.MASK).size());

        model.removeMaskEffects();
        assertTrue(clip.D(HVEEffect.HVEEffectType.MASK).isEmpty());
        assertEquals(1, clip.effects.size());
        assertSame(filter, clip.effects.get(0));

        assertSame(mask, model.getOrCreateMaskEffect(clip, heart));
        assertSame(mask, clip.D(HVEEffect.HVEEffectType.MASK).get(0));
    }

    @Test
    public void pickedMaterialGoesToTheEditor() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("b", 3000));
        MaskEffectViewModel model = new MaskEffectViewModel(RuntimeEnvironment.getApplication());
        model.applySelectedMaterial();
        assertNull(host.editor.appliedMaterialId);

        EditorManager.Holder.INSTANCE.setSelectedItem(material("m7", "star"));
        model.applySelectedMaterial();
        assertEquals("m7", host.editor.appliedMaterialId);
    }
}
