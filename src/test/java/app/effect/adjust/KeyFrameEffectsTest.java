package app.effect.adjust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.editor.preload.RenderParams;
import app.keyframe.AdjustKeyFrame;
import app.render.gl.GlesRecorder;

/** Key-frame effects set their uniforms from their parameters, and key frames move those parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class)
public class KeyFrameEffectsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        GlesRecorder.reset();
    }

    private HVEEffect.EffectOptions material(String name, String fragment) throws Exception {
        File dir = folder.newFolder();
        Files.write(new File(dir, "fragment.glsl").toPath(), fragment.getBytes(StandardCharsets.UTF_8));
        return new HVEEffect.EffectOptions(name, name + "1", dir.getPath());
    }

    @Test
    public void filterStrengthFollowsItsKeyFrames() throws Exception {
        FilterStrengthEffect effect = new FilterStrengthEffect(new WeakReference<>(null),
                material("filter", "uniform float FILTER_STRENTH_KEY; void main() {}"));
        effect.M(0.8f, "FILTER_STRENTH_KEY");
        AdjustKeyFrame saved = new AdjustKeyFrame(0);
        effect.d(saved);
        assertEquals(0.8f, saved.getFloat("FILTER_STRENTH_KEY"), 1e-6f);

        AdjustKeyFrame left = new AdjustKeyFrame(1000);
        left.putValue(0.2f, "FILTER_STRENTH_KEY");
        AdjustKeyFrame right = new AdjustKeyFrame(2000);
        right.putValue(0.6f, "FILTER_STRENTH_KEY");
        effect.interpolateKeyFrame(1500, left, right);
        effect.u(1500, new RenderParams(16, 16));

        assertArrayEquals(new float[]{0.4f}, GlesRecorder.uniforms.get("FILTER_STRENTH_KEY"), 1e-6f);
        assertEquals(1, GlesRecorder.draws);
    }

    @Test
    public void filterStrengthFillsKeyFramesOfItsLane() throws Exception {
        FilterStrengthEffect effect = new FilterStrengthEffect(new WeakReference<>(null),
                material("filter", "void main() {}"));
        com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder holder = new com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder(effect);
        AdjustKeyFrame empty = new AdjustKeyFrame(500);
        holder.keyFrames.add(empty);
        effect.attachKeyFrameHolder(holder);
        effect.M(0.3f, "FILTER_STRENTH_KEY");
        // the first value of the key goes into key frames that lack it
        assertEquals(0.3f, empty.getFloat("FILTER_STRENTH_KEY"), 1e-6f);
    }

    @Test
    public void chromaKeyPassesColourThresholdAndShadowAsUniforms() throws Exception {
        String shader = "uniform vec3 KeyColor; uniform float MaxThreshold; void main() {}";
        ChromaKeyEffect effect = new ChromaKeyEffect(new WeakReference<>(null), material("chroma", shader));
        effect.setIntParam(255, "colorR");
        effect.setIntParam(0, "colorG");
        effect.setIntParam(51, "colorB");
        effect.setIntParam(50, "shadow");

        effect.drawFrame(0, new RenderParams(8, 8));
        assertEquals("strength 0 draws nothing", 0, GlesRecorder.draws);

        AdjustKeyFrame left = new AdjustKeyFrame(1000);
        left.putValue("strenth", 100);
        AdjustKeyFrame right = new AdjustKeyFrame(2000);
        right.putValue("strenth", 300);
        effect.applyKeyFrames(1500, left, right);
        effect.drawFrame(1500, new RenderParams(8, 8));

        assertEquals(shader, GlesRecorder.shaderSources.get(1));
        assertArrayEquals(new float[]{1f, 0f, 0.2f}, GlesRecorder.uniforms.get("KeyColor"), 1e-6f);
        assertArrayEquals(new float[]{1}, GlesRecorder.uniforms.get("Mode"), 0f);
        assertArrayEquals(new float[]{0.5f}, GlesRecorder.uniforms.get("MaxThreshold"), 1e-6f);
        assertArrayEquals(new float[]{0.5f}, GlesRecorder.uniforms.get("ShadowRemovalIntensity"), 1e-6f);
        assertEquals(1, GlesRecorder.draws);
    }
}
