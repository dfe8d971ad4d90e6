package com.huawei.hms.videoeditor.ui.mediaeditor.filter;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.awaitDownloads;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.edit.EditorHost;
import app.editor.preload.RenderParams;
import app.effect.adjust.FilterStrengthEffect;
import app.render.gl.GlesRecorder;

/**
 * A filter picked from the filter panel's list (its row, showing its name, tapped where it shows on a 1080x1920 screen) is
 * fetched from the materials server, unpacked, drawn on the clip and undone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class, qualifiers = "w1080dp-h1920dp")
public class FilterPanelTest {
    @Rule
    public Server server = new Server();

    private VideoClipsActivity host;
    private HVEAsset clip;

    @Before
    public void setUp() throws Exception {
        GlesRecorder.reset();
    }

    @After
    public void tearDown() throws Exception {
        // the downloads' answers are in before the selection goes
        awaitDownloads();
        Oa.selected = null;
    }

    /** Serves the filter column with two filters, "Warm" and "Cool", whose file holds bytes under the checksum given, and
     *  picks Warm. */
    private FilterPanelFragment pickWarm(byte[] file, String checksum) throws Exception {
        serveWarm(file, checksum);
        FilterPanelFragment panel = openFilters();
        EditorHost.touch(panel.getView(), "Warm");
        return panel;
    }

    private void serveWarm(byte[] file, String checksum) throws Exception {
        serve(server.data, "columns/110000000000000015.json", "[{\"columnId\":\"f1\",\"columnName\":\"Portrait\",\"type\":3}]");
        String warm = "{\"id\":\"warm\",\"contentId\":\"warm\",\"name\":\"Warm\",\"type\":3,\"downloadUrl\":\""
                + server.base() + "/materials/files/warm.zip\",\"checksum\":\"" + checksum + "\",\"encryptionKey\":\"" + KEY + "\"}";
        serve(server.data, "contents/f1.json", "[" + warm + "," + warm.replace("\"warm\"", "\"cool\"").replace("Warm", "Cool") + "]");
        serve(server.data, "files/warm.zip", file);
    }

    private FilterPanelFragment openFilters() throws Exception {
        host = EditorHost.open(EditorHost.video("a", 5000));
        clip = host.main().getAsset(0);
        EditorHost.tap(host.tracks.getView(), "a.mp4");
        EditorHost.tap(host.menu.getView(), "Filter");
        return (FilterPanelFragment) host.panel;
    }

    /** Opens the host on a 5 s video and, with no clip selected, picks Warm in the filter panel at 1000: the filter put on its
     *  lane. */
    private HVEEffect warmAt1000() throws Exception {
        byte[] material = encrypt(zip("fragment.glsl"));
        serveWarm(material, sha256(material));
        host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.scrollTo(host, 1000);
        EditorHost.touch(host.menu.getView(), "Filter");
        EditorHost.touch(((FilterPanelFragment) host.panel).getView(), "Warm");
        await(() -> !host.editor.m().effectLanes.isEmpty() && !host.editor.m().effectLanes.get(0).r.isEmpty());
        return host.editor.m().effectLanes.get(0).r.get(0);
    }

    private int drawsAt(long time) {
        GlesRecorder.reset();
        RenderParams params = new RenderParams(1080, 1920);
        params.frameBufferId = 9;
        host.main().drawFrame(time, null, params);
        return GlesRecorder.draws;
    }

    @Test
    public void pickedFilterIsDownloadedDrawnUndoneAndRedone() throws Exception {
        byte[] material = encrypt(zip("fragment.glsl"));
        FilterPanelFragment panel = pickWarm(material, sha256(material));
        await(() -> !clip.effects.isEmpty());

        assertTrue(clip.effects.get(0) instanceof FilterStrengthEffect);
        assertEquals(1, drawsAt(1000));
        // the unpacked material's shader, at the panel's strength of 80
        assertTrue(GlesRecorder.shaderSources.contains("hello"));
        assertArrayEquals(new float[]{0.8F}, GlesRecorder.uniforms.get("FILTER_STRENTH_KEY"), 1e-6F);
        assertEquals("Warm", ((media.AppliedFilter) panel.e0.get(0)).name);

        EditorHost.tap(host.y.r, "Undo");
        assertTrue(clip.effects.isEmpty());
        assertEquals(0, drawsAt(1000));
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(1, drawsAt(1000));
    }

    /**
     * Warm with no clip selected lands on its own lane from the playhead, 3 s long; a key frame added on it (tapped on the
     * timeline) by the key frame button is undone by one Undo, the filter staying.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void withNoClipSelectedTheFilterLandsOnItsLane() throws Exception {
        HVEEffect warm = warmAt1000();
        assertEquals(1000, warm.getStartTime());
        assertEquals(4000, warm.getEndTime());
        EditorHost.touch(host.panelBox, "Done");

        EditorHost.touch(host.tracks.getView(), "Warm");
        EditorHost.scrollTo(host, 2000);
        EditorHost.touch(host.play.getView(), "Add key frame");
        assertEquals("[1000]", ((keyframe.KeyFrameOwner) warm).getKeyFrameTimestamps().toString());
        EditorHost.touch(host.y.r, "Undo");
        assertTrue(((keyframe.KeyFrameOwner) warm).getKeyFrameTimestamps().isEmpty());
        assertSame(warm, host.editor.m().effectLanes.get(0).r.get(0));
    }

    /** With no clip selected, Cool picked over Warm on its lane is one step: Undo gives Warm, labelled Warm, Redo Cool. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void coolOverWarmWithNoClipSelectedIsOneStep() throws Exception {
        HVEEffect filter = warmAt1000();
        EditorHost.touch(((FilterPanelFragment) host.panel).getView(), "Cool");
        await(() -> "Cool".equals(filter.options.a));
        EditorHost.touch(host.panelBox, "Done");

        EditorHost.touch(host.y.r, "Undo");
        assertSame(filter, host.editor.m().effectLanes.get(0).r.get(0));
        assertTrue(EditorHost.shown(host.tracks.getView(), "Warm"));
        EditorHost.touch(host.y.r, "Redo");
        assertTrue(EditorHost.shown(host.tracks.getView(), "Cool"));
        assertEquals("Cool", filter.G("name"));
    }

    /** With no clip selected, Cool picked after Warm's Undo with the panel open lands on the timeline, one undo step. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void coolAfterWarmsUndoWithThePanelOpenLands() throws Exception {
        warmAt1000();
        EditorHost.touch(host.y.r, "Undo");
        EditorHost.touch(((FilterPanelFragment) host.panel).getView(), "Cool");
        await(() -> host.editor.m().effectLanes.stream().anyMatch(lane -> !lane.r.isEmpty()));
        EditorHost.touch(host.panelBox, "Done");
        assertTrue(EditorHost.shown(host.tracks.getView(), "Cool"));

        EditorHost.touch(host.y.r, "Undo");
        assertFalse(EditorHost.shown(host.tracks.getView(), "Cool"));
        EditorHost.touch(host.y.r, "Redo");
        assertTrue(EditorHost.shown(host.tracks.getView(), "Cool"));
    }

    /** With no clip selected, None takes off the filter the panel put on its own lane, not one on a lane before it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void noneWithNoClipSelectedTakesOffItsLanesFilter() throws Exception {
        warmAt1000();
        EditorHost.touch(host.panelBox, "Done");
        EditorHost.scrollTo(host, 4500);
        EditorHost.touch(host.menu.getView(), "Filter");
        EditorHost.touch(((FilterPanelFragment) host.panel).getView(), "Cool");
        await(() -> host.editor.m().effectLanes.size() == 2 && !host.editor.m().effectLanes.get(1).r.isEmpty());

        EditorHost.touch(host.panelBox, "None");
        assertTrue(host.editor.m().effectLanes.get(1).r.isEmpty());
        assertEquals("Warm", host.editor.m().effectLanes.get(0).r.get(0).options.a);
    }

    /** None takes the picked filter off the clip, one undo step; Done closes the panel. */
    @Test
    public void noneTakesTheFilterOff() throws Exception {
        byte[] material = encrypt(zip("fragment.glsl"));
        FilterPanelFragment panel = pickWarm(material, sha256(material));
        await(() -> !clip.effects.isEmpty());
        EditorHost.touch(panel.getView(), "Cool");
        await(() -> "Cool".equals(clip.effects.get(0).options.a));

        EditorHost.tap(host.panelBox, "None");
        assertTrue(clip.effects.isEmpty());
        assertEquals(0, drawsAt(1000));
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("Cool", clip.effects.get(0).options.a);
        EditorHost.tap(host.panelBox, "Done");
        assertNull(host.panel);
    }

    /** Adjust's Brightness slider puts the clip's adjust effect on with that brightness; Reset sets it back to 0, undoably. */
    @Test
    public void adjustChangesTheClipsBrightness() throws Exception {
        openFilters();
        EditorHost.tap(host.panelBox, "Adjust");
        FilterAdjustPanelView adjust = (FilterAdjustPanelView) host.panel;

        adjust.A.setProgress(75);
        HVEEffect effect = clip.effects.get(0);
        assertEquals(HVEEffect.HVEEffectType.ADJUST, effect.type);
        assertEquals(0.5F, effect.C("Brightness"), 0F);
        EditorHost.tap(host.panelBox, "Reset");
        assertEquals(0F, effect.C("Brightness"), 0F);
        assertEquals(50, adjust.A.getProgress());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(0.5F, effect.C("Brightness"), 0F);
    }
}
