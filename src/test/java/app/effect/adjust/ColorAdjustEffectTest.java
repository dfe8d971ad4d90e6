package app.effect.adjust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES31;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.ref.WeakReference;

import app.editor.preload.RenderParams;
import app.keyframe.AdjustKeyFrame;
import app.render.gl.GlesRecorder;

/** Colour adjust builds one program per key and draws a pass for each non-neutral key with its uniforms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GlesRecorder.class, ColorAdjustEffectTest.TextureSize.class})
public class ColorAdjustEffectTest {
    /** The framebuffer's colour texture is 64 x 32. */
    @Implements(GLES31.class)
    public static class TextureSize {
        @Implementation
        protected static void glGetTexLevelParameteriv(int target, int level, int pname, int[] params, int offset) {
            params[offset] = pname == GLES31.GL_TEXTURE_WIDTH ? 64 : 32;
        }
    }

    private ColorAdjustEffect effect;
    private RenderParams params;

    @Before
    public void setUp() {
        GlesRecorder.reset();
        effect = new ColorAdjustEffect(new WeakReference<>(new HuaweiVideoEditor(640, 360)),
            new HVEEffect.EffectOptions("adjust", "a1", null));
        params = new RenderParams(640, 360);
        params.frameBufferId = 9;
    }

    @Test
    public void drawsEachSetKeyWithItsUniforms() {
        effect.M(0.5f, "Brightness");
        effect.M(0.5f, "Contrast");
        effect.M(1f, "Temperature");
        effect.M(0.4f, "Sharpness");
        effect.M(1f, "vignette");
        effect.M(0.3f, "grain");

        effect.u(0, params);

        assertEquals(64, effect.width);
        assertEquals(32, effect.height);
        assertTrue(GlesRecorder.shaderSources.stream().anyMatch(s -> s.contains("uniform float contrast")));
        assertArrayEquals(new float[]{0.125f}, GlesRecorder.uniforms.get("brightness"), 1e-6f);
        assertArrayEquals(new float[]{2f}, GlesRecorder.uniforms.get("contrast"), 1e-6f);
        assertArrayEquals(new float[]{4900f}, GlesRecorder.uniforms.get("temperature"), 1e-3f);
        assertArrayEquals(new float[]{0f}, GlesRecorder.uniforms.get("tint"), 0f);
        assertArrayEquals(new float[]{1f}, GlesRecorder.uniforms.get("strength"), 0f);
        assertArrayEquals(new float[]{0.2f}, GlesRecorder.uniforms.get("sharpness"), 1e-6f);
        assertArrayEquals(new float[]{1f / 64}, GlesRecorder.uniforms.get("dx"), 1e-6f);
        assertArrayEquals(new float[]{1f / 32}, GlesRecorder.uniforms.get("dy"), 1e-6f);
        assertArrayEquals(new float[]{0.5f}, GlesRecorder.uniforms.get("vignette"), 1e-6f);
        assertArrayEquals(new float[]{0.3f}, GlesRecorder.uniforms.get("grain_power"), 1e-6f);
        assertArrayEquals(new float[]{1.3f}, GlesRecorder.uniforms.get("grain_size"), 1e-6f);
        assertArrayEquals(new float[]{0.2f}, GlesRecorder.uniforms.get("grain_luma"), 1e-6f);
        assertArrayEquals(new float[]{64f}, GlesRecorder.uniforms.get("resolutionx"), 0f);
        // six passes, each drawn on framebuffer 9 with its own copy texture freed after
        assertEquals(6, GlesRecorder.draws);
        assertEquals(6, GlesRecorder.deletedTextures.size());
        assertTrue(GlesRecorder.boundFramebuffers.contains(9));
    }

    @Test
    public void keyFramesSetTheValuesBetweenThem() {
        AdjustKeyFrame start = new AdjustKeyFrame(0);
        AdjustKeyFrame end = new AdjustKeyFrame(1000);
        effect.d(start);
        effect.M(1f, "Contrast");
        effect.d(end);

        effect.interpolateKeyFrames(500, start, end);
        effect.u(500, params);

        assertEquals(0.5f, effect.C("Contrast"), 1e-6f);
        assertArrayEquals(new float[]{2f}, GlesRecorder.uniforms.get("contrast"), 1e-6f);
    }

    /** Temperature skips its pass only at 6500; the other keys at 0. */
    @Test
    public void neutralKeysDrawNothing() {
        effect.M(6500f, "Temperature");

        effect.u(0, params);

        assertEquals(0, GlesRecorder.draws);
        assertEquals(0, GlesRecorder.deletedTextures.size());
    }
}
