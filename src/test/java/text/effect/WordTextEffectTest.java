package text.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.render.gl.GlSprite;
import app.render.gl.GlesRecorder;
import app.render.gl.GlyphBatch;
import app.render.gl.RectF2;

/** Drawing a text fills each style layer's atlas with its characters and places one sprite per glyph. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class)
public class WordTextEffectTest {
    private WordTextEffect scene;

    @Before
    public void setUp() {
        GlesRecorder.reset();
        scene = new WordTextEffect();
        HVEWordStyle style = new HVEWordStyle();
        style.n = 0xFFFF0000;
        style.p = 0xFF0000FF;
        style.q = 2;
        scene.wordStyle.a(style);
        scene.setStyleLayers(WordStyleLayers.buildFromStyle(style));
        scene.setText("abca");
        scene.setOffset(540F, 960F);
    }

    @Test
    public void drawPlacesEveryGlyphOfEveryLayer() {
        scene.drawLayers(7, 1080, 1920);

        // stroke, fill and the font layer, each drawn as 4 glyph quads of 6 vertices
        assertEquals(3, scene.sprites.size());
        assertEquals(3, GlesRecorder.draws);
        assertEquals(24, (int) GlesRecorder.drawCounts.get(2));
        for (WordSpriteEffect layer : scene.sprites) {
            assertEquals(4, layer.sprites.size());
            assertEquals(3, layer.atlasPositions.size());
            GlSprite first = (GlSprite) layer.sprites.get("0");
            GlSprite last = (GlSprite) layer.sprites.get("3");
            assertEquals("a", first.name);
            assertEquals("a", last.name);
            assertEquals(1F, first.opacity, 0F);
            RectF2 cell = layer.atlasPositions.get("c");
            assertNotNull(cell);
            assertTrue(cell.left >= 0F && cell.right <= 1F && cell.left < cell.right);
            assertTrue(cell.top >= 0F && cell.bottom <= 1F && cell.top < cell.bottom);
            // one line, laid left to right about the box centre
            assertTrue(first.x < last.x);
            assertEquals(first.y, last.y, 1e-3F);
            assertEquals(540F, (first.x + last.x) / 2F, 1e-3F);
        }
        GlyphBatch batch = scene.collectGlyphs(0, 4);
        assertEquals(12, batch.glyphs.size());
    }

    @Test
    public void rotationTurnsGlyphsAboutTheBoxCentre() {
        scene.baseTransform.rotation = (float) (Math.PI / 2);
        scene.drawLayers(7, 1080, 1920);

        WordSpriteEffect font = scene.sprites.get(2);
        GlSprite first = (GlSprite) font.sprites.get("0");
        GlSprite last = (GlSprite) font.sprites.get("3");
        assertEquals(first.x, last.x, 1e-3F);
        assertTrue(first.y < last.y);
        assertEquals((float) (Math.PI / 2), first.rotation, 0F);
    }

    @Test
    public void aLayersHalfAlphaGivesHalfTransparentFillAndStroke() {
        StyleLayer layer = new StyleLayer();
        layer.baseAlpha = 0.5F;
        layer.strokeAlpha = 0.5F;
        HVEWordStyle style = new WordSpriteEffect(layer).copyStyle();
        assertEquals(127, Color.alpha(style.n));
        assertEquals(127, Color.alpha(style.p));
    }
}
