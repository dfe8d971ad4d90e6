package app.effect.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;

import app.editor.preload.RenderParams;
import app.render.gl.GlesRecorder;
import app.render.gl.RenderTarget;

/** A text effect draws its text scene each frame and switches to the enter or leave animation by time. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class)
public class TextEffectTest {
    private TextEffect effect;
    private RenderParams params;

    @Before
    public void setUp() {
        GlesRecorder.reset();
        HVEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        effect = new TextEffect(new WeakReference<>(new HuaweiVideoEditor(640, 360)));
        effect.startTime = 0L;
        effect.endTime = 5000L;
        params = new RenderParams(640, 360);
        params.textureId = 5;
    }

    @Test
    public void picksEnterThenNoneThenLeaveAnimation() {
        TextAnimation enter = new TextAnimation(new RenderTarget());
        enter.duration = 1000L;
        TextAnimation leave = new TextAnimation(new RenderTarget());
        leave.duration = 1000L;
        effect.animations.first = enter;
        effect.animations.last = leave;
        effect.textScene.setText("Hi");

        effect.u(500L, params);
        assertSame(enter, effect.currentAnimation);
        assertTrue(GlesRecorder.draws > 0);
        effect.u(2500L, params);
        assertNull(effect.currentAnimation);
        effect.u(4500L, params);
        assertSame(leave, effect.currentAnimation);
    }

    @Test
    public void boxLayoutScalesLongerSideTo500() {
        effect.adjustLayout(0, 1080, 1920);

        assertEquals(281, effect.getTextWidth());
        assertEquals(500, effect.getTextHeight());
    }
}
