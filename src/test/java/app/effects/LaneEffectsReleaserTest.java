package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.Collections;

import app.editor.preload.RenderParams;
import app.effect.adjust.TextureTransitionEffect;
import app.render.FrameRenderer;
import app.render.gl.GlesRecorder;

/** A lane's effects are released by their kind. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class)
public class LaneEffectsReleaserTest {

    static final class Wipe extends HVEEffect implements FrameRenderer {
        boolean released;

        Wipe() {
            super(null, new HVEEffect.EffectOptions("wipe", "w", null), HVEEffectType.TRANSITION);
        }

        @Override
        public void setSize(int fromTexture, int toTexture) {
        }

        @Override
        public void drawFrame(long timeUs, RenderParams params) {
        }

        @Override
        public void release() {
            released = true;
        }
    }

    @Test
    public void releasesShaderProgramsAndRenderers() {
        GlesRecorder.reset();
        HuaweiVideoEditor editor = new HuaweiVideoEditor(720, 1280);
        VideoLane2 lane = editor.m().appendVideoLane();
        TextureTransitionEffect shader = new TextureTransitionEffect(new WeakReference<>(editor),
                new HVEEffect.EffectOptions("fade", "f", null));
        shader.u(0, new RenderParams(8, 8));
        int program = shader.programId;
        Wipe wipe = new Wipe();
        lane.effects.add(shader);
        lane.effects.add(wipe);

        new LaneEffectsReleaser(lane).run();

        assertEquals(Collections.singletonList(program), GlesRecorder.deletedPrograms);
        assertEquals(0, shader.programId);
        assertTrue(wipe.released);
    }
}
