package app.effect.adjust;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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

import app.edit.BitmapFrame;
import app.editor.preload.RenderParams;
import app.render.gl.GlesRecorder;

/** The mask draws its material's shaders with its shape keys and the frame's aspect as uniforms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class)
public class MaskEffectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        GlesRecorder.reset();
    }

    @Test
    public void heartMaskSetsShapeKeysAndAspectAsUniforms() throws Exception {
        File material = folder.newFolder("heart");
        String fragment = "precision mediump float;\nuniform float CENTERX;\nuniform float ASPECT;\n"
                + "void main() { gl_FragColor = vec4(CENTERX, ASPECT, 0.0, 1.0); }\n";
        Files.write(new File(material, "fragment.glsl").toPath(), fragment.getBytes(StandardCharsets.UTF_8));
        HuaweiVideoEditor editor = new HuaweiVideoEditor(640, 360);
        MaskEffect mask = new MaskEffect(new WeakReference<>(editor),
                new HVEEffect.EffectOptions("MASKEFFCT_HEART", "m1", material.getPath()));
        mask.M(0.25F, "CENTERX");
        BitmapFrame frame = new BitmapFrame();
        frame.width = 1920;
        frame.height = 1080;
        mask.update(0, frame);
        RenderParams params = new RenderParams(640, 360);
        params.frameBufferId = 4;

        mask.u(500, params);

        assertEquals(fragment, GlesRecorder.shaderSources.get(1));
        assertArrayEquals(new float[]{0.25F}, GlesRecorder.uniforms.get("CENTERX"), 0F);
        assertArrayEquals(new float[]{1920 / 1080F}, GlesRecorder.uniforms.get("ASPECT"), 1e-6F);
        assertEquals(4, (int) GlesRecorder.boundFramebuffers.get(0));
        assertEquals(1, GlesRecorder.draws);
    }
}
