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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Transitions between clips and the clips' order, undone and redone. */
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
