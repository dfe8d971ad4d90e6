package app.effect.adjust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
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
import app.render.gl.GlesRecorder;

/** The shader transition draws its material's fragment.glsl with time and parameter uniforms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class)
public class GlTransitionEffectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        GlesRecorder.reset();
    }

    @Test
    public void drawsTheMaterialShaderWithProgressDurationAndParameters() throws Exception {
        File dir = folder.newFolder();
        String fragment = "precision mediump float;\nuniform float u_progress;\nuniform float flash;\n"
                + "void main() { gl_FragColor = vec4(u_progress * flash); }\n";
        Files.write(new File(dir, "fragment.glsl").toPath(), fragment.getBytes(StandardCharsets.UTF_8));
        HVEEffect.EffectOptions options = new HVEEffect.EffectOptions("flash", "f1", dir.getPath());

        GlTransitionEffect effect = new GlTransitionEffect(new WeakReference<>(new HuaweiVideoEditor(64, 32)), options);
        effect.setStartTime(1000);
        effect.setEndTime(3000);
        effect.M(0.75f, "flash");
        RenderParams frame = new RenderParams(64, 32);
        frame.textureId = 7;

        effect.u(1500, frame);

        assertTrue(GlesRecorder.shaderSources.get(0).contains("attribute vec4 aPosition;"));
        assertEquals(fragment, GlesRecorder.shaderSources.get(1));
        assertEquals(0.25f, GlesRecorder.uniforms.get("u_progress")[0], 1e-6f);
        assertArrayEquals(new float[]{64f, 32f}, GlesRecorder.uniforms.get("u_resolution"), 0f);
        assertEquals(2f, GlesRecorder.uniforms.get("u_duration")[0], 1e-6f);
        assertEquals(0.75f, GlesRecorder.uniforms.get("flash")[0], 0f);
        assertEquals(Integer.valueOf(7), GlesRecorder.boundFramebuffers.get(GlesRecorder.boundFramebuffers.size() - 2));
        assertEquals(1, GlesRecorder.draws);
        assertEquals(Integer.valueOf(4), GlesRecorder.drawCounts.get(0));
    }
}
