package com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.freshColumnList;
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
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.edit.EditorHost;
import app.render.gl.BaseEffect;
import app.tabs.TabItem;

/**
 * An effect picked from the effect panel (the editor menu's Effect) is fetched from the materials server and put on an
 * effect lane at the playhead as the material's shader pass; None takes it off. Each tab takes a tap where it shows on a
 * 1080x1920 screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class EffectPanelTest {
    @Rule
    public Server server = new Server();

    @Before
    public void setUp() throws Exception {
        // the shared material manager keeps the application it was first made with
        app.materials.listeners.EffectCallback.instance = null;
        freshColumnList("110000000000000017");
    }

    /** The first row of a page showing its effect, once laid out. */
    private static RecyclerView.ViewHolder firstRow(EffectPanelFragment panel) {
        for (Fragment fragment : panel.getChildFragmentManager().getFragments()) {
            EffectItemFragment page = (EffectItemFragment) fragment;
            if (page.list != null && page.H.size() == 1 && page.list.findViewHolderForAdapterPosition(0) != null) {
                return page.list.findViewHolderForAdapterPosition(0);
            }
        }
        return null;
    }

    @Test
    public void pickedEffectIsFetchedPutOnAnEffectLaneAndTakenOffWithNone() throws Exception {
        byte[] material = encrypt(zip("fragment.glsl"));
        serve(server.data, "columns/110000000000000017.json",
                "[{\"columnId\":\"110000000000000017\",\"contents\":[{\"id\":\"hot\",\"name\":\"Hot\"},"
                + "{\"id\":\"cool\",\"name\":\"Cool\"},{\"id\":\"retro\",\"name\":\"Retro\"}]}]");
        serve(server.data, "contents/hot.json", "[{\"id\":\"glow\",\"contentId\":\"glow\",\"name\":\"Glow\",\"type\":2,\"checksum\":\""
                + sha256(material) + "\"}]");
        serve(server.data, "download/glow.json", "{\"file\":\"glow.zip\",\"key\":\"" + KEY + "\"}");
        serve(server.data, "files/glow.zip", material);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.scrollTo(host, 1000);
        EditorHost.tap(host.menu.getView(), "Effect");
        EffectPanelFragment panel = (EffectPanelFragment) host.panel;
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        await(() -> (row[0] = firstRow(panel)) != null);

        EditorHost.touch(row[0].itemView);
        HVETimeLine timeLine = host.editor.m();
        await(() -> !timeLine.effectLanes.isEmpty() && !timeLine.effectLanes.get(0).r.isEmpty());

        HVEEffect glow = timeLine.effectLanes.get(0).r.get(0);
        assertEquals("Glow", glow.options.a);
        assertTrue(glow instanceof BaseEffect);
        assertTrue(new File(glow.options.c, "fragment.glsl").isFile());
        assertEquals(1000, glow.getStartTime());
        assertEquals(4000, glow.getEndTime());
        // the tracks are redrawn with it
        assertTrue(EditorHost.shown(host.tracks.getView(), "Glow"));
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(timeLine.effectLanes.get(0).r.isEmpty());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(4000, timeLine.effectLanes.get(0).r.get(0).getEndTime());

        // the first tab's None icon takes the chosen effect off, as one step
        EditorHost.touch(panel.E.f((TabItem) panel.L.get(0)).getIvTabIcon());
        assertTrue(timeLine.effectLanes.get(0).r.isEmpty());
        assertNull(panel.N);
        // and the page's row is no longer chosen
        EffectItemFragment page = (EffectItemFragment) panel.getChildFragmentManager().getFragments().get(0);
        await(() -> Boolean.FALSE.equals(page.M));
        assertEquals(-1, page.z.A);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("Glow", timeLine.effectLanes.get(0).r.get(0).options.a);
        EditorHost.tap(host.y.r, "Redo");
        assertTrue(timeLine.effectLanes.get(0).r.isEmpty());
        EditorHost.touch(panel.getView(), "Retro");
        assertSame(panel.L.get(2), panel.E.selected);
        assertEquals(2, panel.C.getCurrentItem());
        EditorHost.tap(host.panelBox, "Done");
        assertNull(host.panel);
    }

    /** On a 1080x1920 screen at a phone's density the tabs and Done show whole and take taps where they show. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTabsAndDoneShowWholeAtAPhonesDensity() throws Exception {
        serve(server.data, "columns/110000000000000017.json", "[{\"columnId\":\"110000000000000017\",\"contents\":["
                + "{\"id\":\"hot\",\"name\":\"Hot\"},{\"id\":\"cool\",\"name\":\"Cool\"}]}]");
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.tap(host.menu.getView(), "Effect");
        EffectPanelFragment panel = (EffectPanelFragment) host.panel;
        await(() -> panel.L.size() == 2);

        String[] tabs = {"Hot", "Cool"};
        for (int index : new int[] {1, 0}) {
            assertTrue(tabs[index], EditorHost.whole(panel.getView(), tabs[index]));
            EditorHost.touch(panel.getView(), tabs[index]);
            assertEquals(index, panel.C.getCurrentItem());
        }
        assertTrue(EditorHost.whole(panel.getView(), "Done"));
        EditorHost.touch(panel.getView(), "Done");
        assertNull(host.panel);
    }
}
