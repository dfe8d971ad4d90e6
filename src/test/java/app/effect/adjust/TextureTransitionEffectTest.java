package app.effect.adjust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import java.util.Arrays;

import app.editor.preload.RenderParams;
import app.render.gl.GlesRecorder;

/** Effects draw one pass with the material's shader and uniforms taken from their parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class)
public class TextureTransitionEffectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        GlesRecorder.reset();
    }

    private String material(String fragment) throws Exception {
        File dir = folder.newFolder();
        Files.write(new File(dir, "fragment.glsl").toPath(), fragment.getBytes(StandardCharsets.UTF_8));
        return dir.getPath();
    }

    @Test
    public void transitionBlendsBothTexturesByProgressAndFreesThem() throws Exception {
        String shader = "uniform sampler2D from; uniform sampler2D to; uniform float u_progress; void main() {}";
        HVEEffect.EffectOptions options = new HVEEffect.EffectOptions("wipe", "t1", material(shader));
        options.type = HVEEffect.HVEEffectType.TRANSITION;
        // made by the SDK's effect factory, as a lane's transition is
        TextureTransitionEffect effect = (TextureTransitionEffect)
                com.huawei.hms.videoeditor.sdk.effect.EffectFactory.create(new WeakReference<>(null), options);
        effect.setStartTime(1000);
        effect.setEndTime(3000);
        effect.fromTexture = 5;
        effect.toTexture = 6;
        effect.setTexture(5, "from");
        effect.setTexture(6, "to");
        RenderParams params = new RenderParams(64, 32);
        params.frameBufferId = 9;

        effect.u(1500, params);

        assertTrue(GlesRecorder.shaderSources.contains(shader));
        assertArrayEquals(new float[]{0}, GlesRecorder.uniforms.get("from"), 0f);
        assertArrayEquals(new float[]{1}, GlesRecorder.uniforms.get("to"), 0f);
        assertArrayEquals(new float[]{0.25f}, GlesRecorder.uniforms.get("u_progress"), 1e-6f);
        assertArrayEquals(new float[]{64, 32}, GlesRecorder.uniforms.get("u_resolution"), 0f);
        assertEquals(1, GlesRecorder.draws);
        assertEquals(9, (int) GlesRecorder.boundFramebuffers.get(0));
        assertEquals(Arrays.asList(5, 6), GlesRecorder.deletedTextures);
    }

    @Test
    public void adjustAndStickerPassTheirParametersAsUniforms() throws Exception {
        AdjustEffect adjust = new AdjustEffect(new WeakReference<>(null),
                new HVEEffect.EffectOptions("adjust", "a1", material("uniform float Intensity; void main() {}")));
        adjust.M(0.6f, "FILTER_STRENTH_KEY");
        adjust.u(0, new RenderParams(16, 16));
        assertArrayEquals(new float[]{0.6f}, GlesRecorder.uniforms.get("Intensity"), 1e-6f);

        GlesRecorder.reset();
        StickerAnimationEffect sticker = new StickerAnimationEffect(new WeakReference<>(null),
                new HVEEffect.EffectOptions("bounce", "s1", material("void main() {}")));
        sticker.setStartTime(0);
        sticker.setEndTime(2000);
        sticker.M(10f, "startX");
        sticker.M(20f, "startY");
        sticker.M(45f, "rotation");
        RenderParams params = new RenderParams(100, 50);
        params.inputFramebuffer = 3;
        params.outputFramebuffer = 4;
        sticker.u(500, params);
        assertArrayEquals(new float[]{100}, GlesRecorder.uniforms.get("StickerWidth"), 0f);
        assertArrayEquals(new float[]{-50}, GlesRecorder.uniforms.get("StickerHeight"), 0f);
        assertArrayEquals(new float[]{10}, GlesRecorder.uniforms.get("StickerPositionX"), 0f);
        assertArrayEquals(new float[]{20}, GlesRecorder.uniforms.get("StickerPositionY"), 0f);
        assertArrayEquals(new float[]{45}, GlesRecorder.uniforms.get("StickerRotation"), 0f);
        assertArrayEquals(new float[]{2000}, GlesRecorder.uniforms.get("loopDuration"), 0f);
        assertEquals(4, params.inputFramebuffer);
    }
}
