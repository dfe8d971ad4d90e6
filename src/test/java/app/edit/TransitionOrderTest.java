package app.edit;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.editor.preload.RenderParams;
import app.materials2.MaterialsManager;
import app.render.gl.GlesRecorder;
import material.MaterialItem;

/**
 * Transitions between clips, picked in the transition panel (fetched from the materials server) and drawn by the lane,
 * and the clips' order, undone and redone.
 */
@RunWith(RobolectricTestRunner.class)
public class TransitionOrderTest {
    @Rule
    public Server server = new Server();

    /** Serves the transition column with "fade" and "wipe", each a material holding a fragment shader. */
    @Before
    public void setUp() throws Exception {
        byte[] material = encrypt(zip("fragment.glsl"));
        serve(server.data, "files/shader.zip", material);
        serve(server.data, "columns/110000000000000027.json", "[{\"columnId\":\"t1\",\"columnName\":\"Basic\",\"type\":16}]");
        StringBuilder rows = new StringBuilder();
        for (String name : new String[] {"fade", "wipe"}) {
            rows.append(rows.length() == 0 ? "[" : ",").append("{\"id\":\"").append(name).append("\",\"contentId\":\"")
                    .append(name).append("\",\"name\":\"").append(name).append("\",\"type\":16,\"downloadUrl\":\"")
                    .append(server.base()).append("/materials/files/shader.zip\",\"checksum\":\"").append(sha256(material))
                    .append("\",\"encryptionKey\":\"").append(KEY).append("\"}");
        }
        serve(server.data, "contents/t1.json", rows.append("]").toString());
    }

    private static HVEEffect.EffectOptions transition(String name) {
        HVEEffect.EffectOptions options = new HVEEffect.EffectOptions(name, name + "-id", "/materials/" + name);
        options.type = HVEEffect.HVEEffectType.TRANSITION_NORMAL;
        return options;
    }

    /** Each transition as name@from and its window. */
    private static List<String> transitions(VideoLane2 lane) {
        List<String> found = new ArrayList<>();
        for (HVEEffect effect : lane.effects) {
            found.add(effect.options.a + "@" + effect.getIntVal("from") + " " + effect.getStartTime() + ".." + effect.getEndTime());
        }
        return found;
    }

    private static List<String> order(VideoLane2 lane) {
        List<String> names = new ArrayList<>();
        for (HVEAsset asset : lane.assets) {
            names.add(asset.path.substring(asset.path.lastIndexOf('/') + 1) + " " + asset.startTime);
        }
        return names;
    }

    private static VideoClipsActivity threeClips() throws Exception {
        return EditorHost.open(EditorHost.video("a", 4000), EditorHost.video("b", 4000), EditorHost.video("c", 4000));
    }

    /** With the playhead at time, opens the transition panel from the menu on the cut after the clip there. */
    private static View openTransitions(VideoClipsActivity host, long time) {
        EditorHost.scrollTo(host, time);
        EditorHost.tap(host.menu.getView(), "Transition");
        return ((Fragment) host.panel).getView();
    }

    /** The panel's first open lists each transition once, though its lists arrive twice (then refreshed). */
    @Test
    public void replaceATransitionAndUndoIt() throws Exception {
        MaterialsManager.updateTimeStore.editor.clear().commit();
        VideoClipsActivity host = threeClips();
        VideoLane2 main = host.main();
        View panel = openTransitions(host, 1000);
        TransitionPanelFragment transitions = (TransitionPanelFragment) host.panel;
        int[] arrived = {0};
        transitions.pages.downloadedItems.observeForever(list -> arrived[0]++);
        await(() -> arrived[0] >= 2);
        List<String> rows = new ArrayList<>();
        for (Object row : transitions.N) {
            rows.add(((MaterialItem) row).name);
        }
        assertEquals("[None, fade, wipe]", rows.toString());

        EditorHost.tapRow(panel, "fade");
        await(() -> transitions(main).toString().equals("[fade@0 3500..4500]"));
        EditorHost.tapRow(panel, "wipe");
        await(() -> transitions(main).toString().equals("[wipe@0 3500..4500]"));
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[fade@0 3500..4500]", transitions(main).toString());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("[wipe@0 3500..4500]", transitions(main).toString());
    }

    /** All puts the transition picked on every cut and closes the panel, as one undo step; transitions picked next are
     *  steps of their own. */
    @Test
    public void allPutsTheTransitionOnEveryCut() throws Exception {
        VideoClipsActivity host = threeClips();
        VideoLane2 main = host.main();
        View panel = openTransitions(host, 5000);

        EditorHost.tapRow(panel, "wipe");
        await(() -> transitions(main).toString().equals("[wipe@1 7500..8500]"));
        EditorHost.tap(panel, "All");
        assertEquals("[wipe@0 3500..4500, wipe@1 7500..8500]", transitions(main).toString());
        assertNull(host.panel);
        EditorHost.tapRow(openTransitions(host, 1000), "fade");
        await(() -> transitions(main).toString().contains("fade@0"));
        host.onBackPressed();
        EditorHost.tapRow(openTransitions(host, 5000), "fade");
        await(() -> transitions(main).toString().contains("fade@1"));
        EditorHost.tap(host.y.r, "Undo");
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[wipe@1 7500..8500, wipe@0 3500..4500]", transitions(main).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[wipe@1 7500..8500]", transitions(main).toString());
    }

    /** Undo of a new transition takes off the transition at its cut. */
    @Test
    public void undoOfANewTransitionRemovesIt() throws Exception {
        VideoClipsActivity host = threeClips();
        VideoLane2 main = host.main();

        EditorHost.tapRow(openTransitions(host, 5000), "fade");
        await(() -> transitions(main).toString().equals("[fade@1 7500..8500]"));
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(main.effects.isEmpty());
        EditorHost.tap(host.y.r, "Redo");
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(main.effects.isEmpty());
    }

    /** A transition after the last clip (no cut) makes none, and its undo takes no other transition off. */
    @Test
    public void noTransitionWithoutACut() throws Exception {
        VideoClipsActivity host = threeClips();
        VideoLane2 main = host.main();
        main.bindTransitionEffect(transition("fade"), 0, 1000);

        assertTrue(new InsertEffectTask(main, transition("wipe"), 2, 1000).perform());
        assertEquals("[fade@0 3500..4500]", transitions(main).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[fade@0 3500..4500]", transitions(main).toString());
    }

    /**
     * None takes the cut's transition off; undo puts it back behind the other cut's, and redo takes that same
     * transition off again.
     */
    @Test
    public void removeATransition() throws Exception {
        VideoClipsActivity host = threeClips();
        VideoLane2 main = host.main();
        main.bindTransitionEffect(transition("fade"), 0, 1000);
        main.bindTransitionEffect(transition("wipe"), 1, 1000);

        EditorHost.tapRow(openTransitions(host, 1000), "None");
        assertEquals("[wipe@1 7500..8500]", transitions(main).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[wipe@1 7500..8500, fade@0 3500..4500]", transitions(main).toString());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("[wipe@1 7500..8500]", transitions(main).toString());
    }

    /** The lane draws the material's shader on each side of the cut, its progress running over the window. */
    @Test
    @Config(shadows = GlesRecorder.class)
    public void aTransitionAcrossTheCutIsDrawn() throws Exception {
        VideoClipsActivity host = threeClips();
        EditorHost.tapRow(openTransitions(host, 1000), "fade");
        await(() -> !host.main().effects.isEmpty());
        GlesRecorder.reset();

        host.main().drawFrame(3750, null, new RenderParams(1080, 1920));
        assertTrue(GlesRecorder.shaderSources.contains("hello"));
        assertEquals(0.25f, GlesRecorder.uniforms.get("u_progress")[0], 1e-6f);
        host.main().drawFrame(4250, null, new RenderParams(1080, 1920));
        assertEquals(0.75f, GlesRecorder.uniforms.get("u_progress")[0], 1e-6f);
        assertEquals(2, GlesRecorder.draws);
    }

    @Test
    public void reorderClips() throws Exception {
        VideoClipsActivity host = threeClips();
        VideoLane2 main = host.main();
        main.bindTransitionEffect(transition("fade"), 0, 1000);

        assertTrue(host.reorder(new ArrayList<>(Arrays.asList(2, 0, 1))));
        assertEquals("[c.mp4 0, a.mp4 4000, b.mp4 8000]", order(main).toString());
        assertEquals("[fade@1 7500..8500]", transitions(main).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[a.mp4 0, b.mp4 4000, c.mp4 8000]", order(main).toString());
        assertEquals("[fade@0 3500..4500]", transitions(main).toString());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("[c.mp4 0, a.mp4 4000, b.mp4 8000]", order(main).toString());
    }
}
