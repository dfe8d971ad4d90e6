package app.effect.adjust;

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

/** The zoom blur and directional wipe transitions blend their two textures by the time's progress. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class)
public class BlurWipeTransitionTest {
    private final WeakReference<HuaweiVideoEditor> editor = new WeakReference<>(new HuaweiVideoEditor(64, 32));

    @Before
    public void setUp() {
        GlesRecorder.reset();
    }

    private static RenderParams output() {
        RenderParams params = new RenderParams(64, 32);
        params.outputFramebuffer = 9;
        return params;
    }

    @Test
    public void zoomBlurDrawsHalfWayAndFreesBothTextures() {
        ZoomTransitionEffect effect = new ZoomTransitionEffect(editor, new HVEEffect.EffectOptions("zoom", "z1", ""));
        effect.setStartTime(0);
        effect.setEndTime(2000);
        effect.setSize(5, 6);

        effect.drawFrame(1000, output());

        assertTrue(GlesRecorder.shaderSources.get(1).contains("const float DIRECTION = 1.0;"));
        assertTrue(GlesRecorder.shaderSources.get(1).contains("uniform float zoom_quickness;"));
        assertEquals(0.5f, GlesRecorder.uniforms.get("progress")[0], 1e-4f);
        assertEquals(64f, GlesRecorder.uniforms.get("width")[0], 0f);
        assertEquals(32f, GlesRecorder.uniforms.get("height")[0], 0f);
        assertEquals(0f, GlesRecorder.uniforms.get("texture1")[0], 0f);
        assertEquals(1f, GlesRecorder.uniforms.get("texture2")[0], 0f);
        assertEquals(Integer.valueOf(9), GlesRecorder.boundFramebuffers.get(0));
        assertEquals(1, GlesRecorder.draws);
        assertEquals(Arrays.asList(5, 6), GlesRecorder.deletedTextures);
    }

    @Test
    public void verticalWipeMovesAlongY() {
        ScreenModeTransitionEffect effect = new ScreenModeTransitionEffect(editor, new HVEEffect.EffectOptions("wipe", "w1", ""));
        effect.setIntVal(1, "screenMode");
        effect.setStartTime(0);
        effect.setEndTime(4000);
        effect.setSize(7, 8);

        effect.drawFrame(1000, output());

        assertTrue(GlesRecorder.shaderSources.get(1).contains("easeInOutQuint"));
        assertEquals(0.25f, GlesRecorder.uniforms.get("u_progress")[0], 1e-4f);
        assertEquals(0f, GlesRecorder.uniforms.get("directionx")[0], 0f);
        assertEquals(1f, GlesRecorder.uniforms.get("directiony")[0], 0f);
        assertEquals(Integer.valueOf(9), GlesRecorder.boundFramebuffers.get(0));
        assertEquals(Arrays.asList(7, 8), GlesRecorder.deletedTextures);
    }
}
