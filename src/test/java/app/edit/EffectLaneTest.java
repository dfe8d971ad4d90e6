package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.EffectFactory;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Effect lanes: copy, replace, trim, retarget and move effects, undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class EffectLaneTest {

    private static HVEEffect effect(VideoClipsActivity host, String name) {
        return EffectFactory.create(host.editorRef(), new HVEEffect.EffectOptions(name, name + "-id", "/materials/" + name));
    }

    private static List<String> effects(HVEEffectLane lane) {
        List<String> spans = new ArrayList<>();
        for (HVEEffect effect : lane.r) {
            spans.add(effect.options.a + " " + effect.getStartTime() + ".." + effect.getEndTime());
        }
        return spans;
    }

    @Test
    public void copyReplaceTrimAndRetargetEffects() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 10000));
        HVEEffectLane lane = host.editor.m().appendEffectLane();
        HVEEffect snow = effect(host, "snow");
        lane.c(snow, 1000, 2000);

        assertTrue(host.copyLaneEffect(lane, snow, effect(host, "snow"), 5000));
        assertEquals("[snow 1000..3000, snow 5000..7000]", effects(lane).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[snow 1000..3000]", effects(lane).toString());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(2, lane.r.size());

        assertTrue(host.replaceLaneEffect(lane, 1, effect(host, "rain"), 5000, 2000));
        assertEquals("[snow 1000..3000, rain 5000..7000]", effects(lane).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[snow 1000..3000, snow 5000..7000]", effects(lane).toString());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("[snow 1000..3000, rain 5000..7000]", effects(lane).toString());

        assertTrue(host.trimLaneEffect(lane, 0, 500, HVEEffect.HVEEffectTrimType.TRIM_IN));
        assertEquals("snow 1500..3000", effects(lane).get(0));
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("snow 1000..3000", effects(lane).get(0));
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("snow 1500..3000", effects(lane).get(0));

        assertTrue(host.retargetLaneEffect(lane, 0, 2));
        assertEquals(2, lane.h(0).w);
        assertFalse(lane.h(0).x);
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(lane.h(0).x);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(2, lane.h(0).w);
    }

    /** Undo takes the moved effect from the lane it went to back to its old start in the lane it left; redo moves it again. */
    @Test
    public void moveAnEffectToAnotherLaneAndBack() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 10000));
        HVEEffectLane top = host.editor.m().appendEffectLane();
        HVEEffectLane bottom = host.editor.m().appendEffectLane();
        top.c(effect(host, "snow"), 1000, 2000);
        top.c(effect(host, "rain"), 4000, 1000);

        assertTrue(host.moveLaneEffect(top, bottom, 1, 6000));
        assertEquals("[snow 1000..3000]", effects(top).toString());
        assertEquals("[rain 6000..7000]", effects(bottom).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[snow 1000..3000, rain 4000..5000]", effects(top).toString());
        assertTrue(bottom.r.isEmpty());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("[rain 6000..7000]", effects(bottom).toString());
    }
}
