package app.render.gl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.keyframe.AdjustKeyFrame;
import app.keyframe.KeyFrameNode;
import app.render.gl.GlesRecorder;
import app.render.gl.RectF2;
import text.effect.TextTransform;

/** Key-frame interpolation, text box sub-rectangles, shader programs and the task queue of GlUtil. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = GlesRecorder.class)
public class GlUtilTest {
    @Before
    public void setUp() {
        GlesRecorder.reset();
    }

    @Test
    public void interpolatesAdjustValueBetweenKeyFrames() {
        AdjustKeyFrame start = new AdjustKeyFrame(0L);
        start.putFloat(0f, "Brightness");
        AdjustKeyFrame end = new AdjustKeyFrame(100L);
        end.putFloat(50f, "Brightness");
        AdjustKeyFrame target = new AdjustKeyFrame(-1L);

        GlUtil.interpolate(25L, start, end, "Brightness", target);
        assertEquals(12.5f, target.getFloat("Brightness"), 1e-4f);

        // A key frame without the key counts as absent: the other one's value is kept.
        AdjustKeyFrame noKey = new AdjustKeyFrame(200L);
        GlUtil.interpolate(150L, end, noKey, "Brightness", target);
        assertEquals(50f, target.getFloat("Brightness"), 1e-4f);

        start.putInt("grain", 0);
        end.putInt("grain", 10);
        GlUtil.interpolateIntValue(50L, start, end, "grain", target);
        assertEquals(5, target.getInt("grain"));
    }

    @Test
    public void interpolatesAssetGeometry() {
        KeyFrameNode first = new KeyFrameNode();
        first.timestamp = 0;
        first.data.setPosition(0f, 0f);
        first.data.opacity = 0f;
        KeyFrameNode second = new KeyFrameNode();
        second.timestamp = 10;
        second.data.setPosition(100f, 40f);
        second.data.opacity = 1f;
        KeyFrameNode target = new KeyFrameNode();

        GlUtil.interpolateAssetData(5L, first, second, target);
        assertEquals(50f, target.data.position.x, 1e-4f);
        assertEquals(20f, target.data.position.y, 1e-4f);
        assertEquals(0.5f, target.data.opacity, 1e-4f);
    }

    @Test
    public void subRectangleOfATextBoxMovesItsCenter() {
        TextTransform box = new TextTransform();
        box.size = new graphics.Vector2(200f, 100f);
        box.position = new graphics.Vector2(10f, 20f);
        box.scale = 2f;

        // The right half of the box: half as wide, centred a quarter of the scaled width right.
        TextTransform half = GlUtil.applyTransform(box, new RectF2(0.5f, 0f, 1f, 1f));
        assertEquals(200f, half.size.x, 1e-4f);
        assertEquals(200f, half.size.y, 1e-4f);
        assertEquals(110f, half.position.x, 1e-4f);
        assertEquals(20f, half.position.y, 1e-4f);
        assertEquals(1f, half.scale, 0f);
    }

    @Test
    public void buildsProgramFromBothShaderSources() {
        int program = GlUtil.createProgram("attribute vec4 aPosition;", "uniform sampler2D uTexture;");
        assertTrue(program > 0);
        assertEquals(2, GlesRecorder.shaderSources.size());
        assertEquals("attribute vec4 aPosition;", GlesRecorder.shaderSources.get(0));
        assertEquals("uniform sampler2D uTexture;", GlesRecorder.shaderSources.get(1));
    }

    @Test
    public void postedTaskRunsOnTheWorker() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        GlUtil.postTask(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
