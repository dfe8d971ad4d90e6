package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.editor.preload.RenderParams;
import app.render.gl.GlesRecorder;

/** Transitions between clips, drawn by the lane, and the clips' order, undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class TransitionOrderTest {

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

    @Test
    public void replaceATransitionAndUndoIt() throws Exception {
        VideoClipsActivity host = threeClips();
        VideoLane2 main = host.main();

        assertTrue(host.setTransition(0, transition("fade"), 1000));
        assertTrue(host.setTransition(0, transition("wipe"), 1000));
        assertEquals("[wipe@0 3500..4500]", transitions(main).toString());
        assertTrue(host.undo());
        assertEquals("[fade@0 3500..4500]", transitions(main).toString());
        assertTrue(host.redo());
        assertEquals("[wipe@0 3500..4500]", transitions(main).toString());
    }

    /** The mended slip: InsertEffectTask's undo took the clip slot "from" for a list position. */
    @Test
    public void undoOfANewTransitionRemovesIt() throws Exception {
        VideoClipsActivity host = threeClips();
        VideoLane2 main = host.main();

        assertTrue(host.setTransition(1, transition("fade"), 1000));
        assertEquals("[fade@1 7500..8500]", transitions(main).toString());
        assertTrue(host.undo());
        assertTrue(main.effects.isEmpty());
        assertTrue(host.redo());
        assertTrue(host.undo());
        assertTrue(main.effects.isEmpty());
    }

    /**
     * The mended slips: RemoveEffectTask's undo put the transition back but reported failure, and
     * its redo removed by list position, which undo had changed.
     */
    @Test
    public void removeATransition() throws Exception {
        VideoClipsActivity host = threeClips();
        VideoLane2 main = host.main();
        main.bindTransitionEffect(transition("fade"), 0, 1000);
        main.bindTransitionEffect(transition("wipe"), 1, 1000);

        assertTrue(host.removeTransition(0));
        assertEquals("[wipe@1 7500..8500]", transitions(main).toString());
        assertTrue(host.undo());
        assertEquals("[wipe@1 7500..8500, fade@0 3500..4500]", transitions(main).toString());
        assertTrue(host.redo());
        assertEquals("[wipe@1 7500..8500]", transitions(main).toString());
    }

    /** The lane draws the material's shader on each side of the cut, its progress running over the window. */
    @Test
    @Config(shadows = GlesRecorder.class)
    public void aTransitionAcrossTheCutIsDrawn() throws Exception {
        VideoClipsActivity host = threeClips();
        File material = new File(host.getCacheDir(), "flash");
        material.mkdirs();
        String shader = "uniform float u_progress; void main() {}";
        Files.write(new File(material, "fragment.glsl").toPath(), shader.getBytes(StandardCharsets.UTF_8));
        HVEEffect.EffectOptions flash = new HVEEffect.EffectOptions("flash", "flash-id", material.getPath());
        flash.type = HVEEffect.HVEEffectType.TRANSITION_NORMAL;
        assertTrue(host.setTransition(0, flash, 1000));
        GlesRecorder.reset();

        host.main().drawFrame(3750, null, new RenderParams(1080, 1920));
        assertTrue(GlesRecorder.shaderSources.contains(shader));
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
        assertTrue(host.undo());
        assertEquals("[a.mp4 0, b.mp4 4000, c.mp4 8000]", order(main).toString());
        assertEquals("[fade@0 3500..4500]", transitions(main).toString());
        assertTrue(host.redo());
        assertEquals("[c.mp4 0, a.mp4 4000, b.mp4 8000]", order(main).toString());
    }
}
