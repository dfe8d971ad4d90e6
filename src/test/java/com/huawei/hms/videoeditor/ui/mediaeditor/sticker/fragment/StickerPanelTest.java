package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.awaitColumnsTwice;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import app.edit.EditorHost;
import app.materials2.MaterialsManager;

/**
 * A sticker picked from the sticker panel is fetched from the materials server and put on a sticker lane at the playhead;
 * on the panel's first open its column list arrives twice (then refreshed), and the pages built again still take the pick.
 * Each tab takes a tap where it shows on a 1080x1920 screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class StickerPanelTest {
    @Rule
    public Server server = new Server();

    @Before
    public void setUp() throws Exception {
        // the shared material manager keeps the application it was first made with
        app.materials.listeners.EffectCallback.instance = null;
        // a first open: no list was fetched before
        MaterialsManager.updateTimeStore.editor.clear().commit();
    }

    /** The first row of a page showing its sticker, once laid out. */
    private static RecyclerView.ViewHolder firstRow(StickerPanelFragment panel) {
        for (Fragment fragment : panel.getChildFragmentManager().getFragments()) {
            StickerItemFragment page = (StickerItemFragment) fragment;
            if (page.list != null && page.H.size() == 1 && page.list.findViewHolderForAdapterPosition(0) != null) {
                return page.list.findViewHolderForAdapterPosition(0);
            }
        }
        return null;
    }

    @Test
    public void pickedStickerIsFetchedAndPutOnTheTimeline() throws Exception {
        byte[] material = encrypt(zip("star.png"));
        serve(server.data, "columns/stickers.json", "[{\"columnId\":\"stickers\",\"contents\":[{\"id\":\"fun\",\"name\":\"Fun\"},"
                + "{\"id\":\"pets\",\"name\":\"Pets\"},{\"id\":\"food\",\"name\":\"Food\"}]}]");
        serve(server.data, "contents/fun.json", "[{\"id\":\"star\",\"contentId\":\"star\",\"name\":\"Star\",\"type\":4,\"downloadUrl\":\""
                + server.base() + "/materials/files/star.zip\",\"checksum\":\"" + sha256(material) + "\",\"encryptionKey\":\""
                + KEY + "\"}]");
        serve(server.data, "files/star.zip", material);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.scrollTo(host, 1000);
        EditorHost.tap(host.menu.getView(), "Sticker");
        StickerPanelFragment panel = (StickerPanelFragment) host.panel;
        awaitColumnsTwice(panel);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        await(() -> (row[0] = firstRow(panel)) != null);

        EditorHost.touch(row[0].itemView);
        HVETimeLine timeLine = host.editor.m();
        await(() -> !timeLine.stickerLanes.isEmpty() && !timeLine.stickerLanes.get(0).assets.isEmpty());

        HVEAsset star = timeLine.stickerLanes.get(0).getAsset(0);
        assertTrue(new File(star.path, "star.png").isFile());
        assertEquals("star", star.z);
        assertEquals(1000, star.startTime);
        assertEquals(4000, star.endTime);
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(timeLine.stickerLanes.get(0).assets.isEmpty());
        EditorHost.touch(panel.getView(), "Food");
        assertSame(panel.M.get(2), panel.F.selected);
        assertEquals(2, panel.D.getCurrentItem());
        EditorHost.tap(host.panelBox, "Done");
        assertNull(host.panel);
    }
}
