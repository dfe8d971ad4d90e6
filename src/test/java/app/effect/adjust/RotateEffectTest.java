package app.effect.adjust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import app.editor.preload.RenderParams;
import app.render.gl.GlesRecorder;

/** The rotate transition spins from the start texture to the end one with the rotate program's uniforms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class)
public class RotateEffectTest {
    @Before
    public void setUp() {
        GlesRecorder.reset();
    }

    @Test
    public void drawsBothTexturesWithProgressAndSizeThenFreesThem() {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(640, 360);
        HVEEffect.EffectOptions options = new HVEEffect.EffectOptions("rotate", "r1", null);
        RotateEffect effect = new RotateEffect(new WeakReference<>(editor), options);
        effect.setStartTime(0);
        effect.setEndTime(2000);
        effect.setSize(5, 6);
        RenderParams params = new RenderParams(640, 360);
        params.frameBufferId = 9;

        effect.drawFrame(1000, params);

        assertTrue(GlesRecorder.shaderSources.get(1).contains("uniform sampler2D outTexture"));
        assertArrayEquals(new float[]{0}, GlesRecorder.uniforms.get("inTexture"), 0f);
        assertArrayEquals(new float[]{1}, GlesRecorder.uniforms.get("outTexture"), 0f);
        assertArrayEquals(new float[]{0.5f}, GlesRecorder.uniforms.get("u_progress"), 1e-6f);
        // height goes to inputHeight's slot first, as the program's lookups name them
        assertArrayEquals(new float[]{360}, GlesRecorder.uniforms.get("inputHeight"), 0f);
        assertArrayEquals(new float[]{640}, GlesRecorder.uniforms.get("inputWidth"), 0f);
        assertEquals(9, (int) GlesRecorder.boundFramebuffers.get(0));
        assertEquals(1, GlesRecorder.draws);
        assertEquals(Arrays.asList(5, 6), GlesRecorder.deletedTextures);
    }
}
