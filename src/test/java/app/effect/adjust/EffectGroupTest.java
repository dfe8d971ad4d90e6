package app.effect.adjust;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.engine.rendering.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.edit.BitmapFrame;
import app.editor.preload.RenderParams;
import graph.EffectNode;

/** The group repeats its span and draws the members holding the mapped time, in list order. */
@RunWith(RobolectricTestRunner.class)
public class EffectGroupTest {
    private static final class Member extends com.huawei.hms.videoeditor.sdk.effect.b implements EffectNode {
        private final List<String> drawn;

        Member(String name, long start, long end, List<String> drawn) {
            super(new WeakReference<>(null), new HVEEffect.EffectOptions(name, name, null), HVEEffect.HVEEffectType.NORMAL);
            this.drawn = drawn;
            setStartTime(start);
            setEndTime(end);
        }

        @Override
        public void update(long timeUs, BitmapFrame output) {
        }

        @Override
        public void u(long timeUs, RenderParams frame) {
            drawn.add(options.a + "@" + timeUs);
        }

        @Override
        public void bindRenderer(b.b_2 source) {
        }
    }

    @Test
    public void drawsMembersInOrderAtTheRepeatedTime() {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(640, 360);
        EffectGroup group = new EffectGroup(new WeakReference<>(editor), new HVEEffect.EffectOptions("group", "g1", "/nonexistent"));
        group.setStartTime(1000);
        group.setEndTime(1500);
        List<String> drawn = new ArrayList<>();
        group.effects.add(new Member("late", 1200, 1500, drawn));
        group.effects.add(new Member("whole", 1000, 1500, drawn));
        group.effects.add(new Member("early", 1000, 1200, drawn));
        RenderParams params = new RenderParams(640, 360);

        group.u(1300, params);
        // nothing draws at or after the group's end
        group.u(1500, params);
        assertEquals(Arrays.asList("late@1300", "whole@1300"), drawn);

        group.M(0.5F, "alpha");
        assertEquals(0.5F, ((HVEEffect) group.effects.get(2)).C("alpha"), 0F);
        assertEquals(0.5F, group.C("alpha"), 0F);
    }

    @Test
    public void membersTakeTheGroupsSpan() {
        EffectGroup group = new EffectGroup(new WeakReference<>(new HuaweiVideoEditor(640, 360)), new HVEEffect.EffectOptions("group", "g1", "/nonexistent"));
        List<String> drawn = new ArrayList<>();
        group.effects.add(new Member("m", 0, 0, drawn));
        group.config.effects.add(new EffectList.EffectEntry());
        group.setStartTime(1000);
        group.setEndTime(2000);
        group.u(1500, new RenderParams(640, 360));
        assertEquals(Arrays.asList("m@1500"), drawn);
    }
}
