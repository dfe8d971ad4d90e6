package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.c_2;
import com.huawei.hms.videoeditor.sdk.lane.b;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edit.EditorHost;
import material.MaterialItem;

/** A chosen sticker material goes on a free sticker lane, then replaces the sticker in its slot. */
@RunWith(RobolectricTestRunner.class)
public class TimelineViewModelTest {

    private static MaterialItem material(String path, String contentId) {
        MaterialItem item = new MaterialItem();
        item.localPath = path;
        item.contentId = contentId;
        return item;
    }

    @Test
    public void placeThenReplaceASticker() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        c_2 first = TimelineViewModel.createAsset(null, material("/m/star.png", "star"), 1000);
        assertNotNull(first);
        b lane = host.editor.m().u(0);
        assertSame(first, lane.getAsset(0));
        assertEquals(1000, first.startTime);
        assertEquals(4000, first.endTime);
        assertEquals("star", first.z);
        assertEquals(100, first.h0);

        c_2 second = TimelineViewModel.createAsset(first, material("/m/moon.png", "moon"), 0);
        assertNotNull(second);
        assertEquals("/m/moon.png", lane.getAsset(0).path);
        assertEquals(1000, lane.getAsset(0).startTime);
        assertEquals(4000, lane.getAsset(0).endTime);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("/m/star.png", lane.getAsset(0).path);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("/m/moon.png", lane.getAsset(0).path);
    }
}
