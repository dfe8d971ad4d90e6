/*
 * Ties one text to a stack of WordSpriteEffect layers: the style layers from setStyleLayers in
 * list order, then a font layer, all drawn after an optional background rectangle. setText trims
 * and filters the text, hands it to the engine and every layer, then updates the box size.
 * drawLayers runs layoutGlyphs, which refreshes the transform, copies position, opacity and scale
 * into each layer and shares one glyph layout from this engine among them, before the layers draw.
 */
package text.effect;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.bean.HVERect;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.huawei.hms.videoeditor.sdk.engine.word.WordEngine;

import app.render.gl.AtlasRenderer;
import app.render.gl.GlSprite;
import app.render.gl.GlyphBatch;
import app.render.gl.Releasable;

import app.render.gl2.GlUtil;

import geom.ColorValue;
import app.render.gl.RectF2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 文字特效：包含背景、矩形以及多层文字渲染程序。
 */
public final class WordTextEffect implements Releasable {

    /**
     * Draw order is the style layers in list order, with the font layer last.
     */
    public final ArrayList<WordSpriteEffect> sprites = new ArrayList<>();
    public final HVEWordStyle wordStyle = new HVEWordStyle();

    public final AtlasRenderer backgroundEffect = new AtlasRenderer(
            null,
            WordSpriteEffect.VS,
            WordSpriteEffect.FS_BACKGROUND
    );
    public final RectangleEffect rectEffect = new RectangleEffect();
    public final WordEngine wordEngine = new WordEngine();

    public String text = "";

    /**
     * Holds the glyph codes from the latest layoutGlyphs call.
     */
    public int[] glyphIndices;

    public WordStyleLayers styleLayers;
    public long frameTime = 0;

    public final TextTransform baseTransform = new TextTransform();
    /**
     * Either baseTransform itself or the result of updateTransform; the layers and the rectangle
     * read their placement from it.
     */
    public TextTransform transform = new TextTransform();
    /**
     * In setText, 0 lays the text out inside the box and any other value filters it; only 2 lets
     * updateLayout size the box from the engine.
     */
    public int layoutMode = 2;
    public int textureId = 0;
    public int shadowColor;
    public int styleSize;

    public int fontSize = 72;
    /**
     * drawLayers tests only bit 1.
     */
    public int layerMask = 1 | 2;

    {
        // This starts with no style layers, so only the font layer exists until setStyleLayers is
        // called again.
        wordEngine.q();
        setStyleLayers(new WordStyleLayers());
    }

    /**
     * 绘制所有的层
     */
    public final void drawLayers(int fromSample, int toSample, int globalSample) {
        // draw layers
        if ((layerMask & 1) != 0) {
            // The layout is rebuilt on every draw.
            layoutGlyphs();
            // The rectangle is drawn first, so glyph layers land over it; its colour is read from
            // the style on each draw.
            if (wordStyle.o != 0) {
                rectEffect.color = ColorValue.fromInt(wordStyle.o);
                rectEffect.draw(fromSample, toSample, globalSample);
            }
            // Empty text skips every glyph layer but still draws the rectangle.
            if (!TextUtils.isEmpty(text)) {
                for (WordSpriteEffect effect : sprites) {
                    effect.draw(fromSample, toSample, globalSample);
                }
            }
        }
    }

    /**
     * 最多保留前 101 个字符
     */
    public static String ensure(String text) {
        // Null or empty input gives "". The cut counts code points, so a surrogate pair is never
        // split, and 150 code points give the first 101.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int len = text.codePointCount(0, text.length());
        for (int i = 0; i < len; i++) {
            int ch = text.codePointAt(text.offsetByCodePoints(0, i));
            builder.appendCodePoint(ch);
            if (i >= 100) {
                break;
            }
        }
        return builder.toString();
    }

    public final void setText(String text) {
        String textToUse = text;
        if (!TextUtils.isEmpty(textToUse)) {
            // Mode 0 lays out the truncated text inside the text box (the size adjustLayout gave baseTransform).
            if (layoutMode == 0) {
                String bounded = ensure(textToUse);
                textToUse = WordEngine.b(
                        bounded,
                        wordStyle,
                        (int) baseTransform.size.x,
                        (int) baseTransform.size.y,
                        0
                );
            } else {
                // In the other modes the distinct code points of the first 101 are taken, with
                // newlines ignored.
                String base = ensure(textToUse);
                if (TextUtils.isEmpty(base)) {
                    base = "";
                } else {
                    LinkedHashSet<Integer> set = new LinkedHashSet<>();
                    int len = base.codePointCount(0, base.length());
                    for (int i = 0; i < len; i++) {
                        int cp = base.codePointAt(base.offsetByCodePoints(0, i));
                        if (cp == '\n') {
                            continue;
                        }
                        set.add(cp);
                    }
                    StringBuilder builder = new StringBuilder();
                    for (int cp : set) {
                        builder.appendCodePoint(cp);
                    }
                    base = builder.toString();
                }
                // The size is fontSize times scale, capped at 300, so 72 × 5 = 360 becomes 300.
                int fixedSize = (int) (fontSize * baseTransform.scale);
                int clampedSize = fixedSize > 300 ? 300 : fixedSize;

                HVEWordStyle s = new HVEWordStyle();
                // 固定文本大小
                s.z = clampedSize;
                WordEngine.a(s);
                WordEngine.a(s);
                // The code points of this result form the allowed set used below.
                String laidOut = WordEngine.b(
                        base,
                        s,
                        4000,
                        4000,
                        1
                );

                if (!TextUtils.isEmpty(textToUse)) {
                    LinkedHashSet<Integer> lines = new LinkedHashSet<>();
                    int len = laidOut.codePointCount(0, laidOut.length());
                    for (int i = 0; i < len; i++) {
                        int cp = laidOut.codePointAt(laidOut.offsetByCodePoints(0, i));
                        lines.add(cp);
                    }
                    StringBuilder builder = new StringBuilder();
                    textToUse = ensure(textToUse);
                    int outLen = textToUse.codePointCount(0, textToUse.length());
                    // Keeps the longest prefix whose code points all appear in laidOut, with
                    // newlines always kept: if c is missing, "ab\nca" becomes "ab\n".
                    for (int i = 0; i < outLen; i++) {
                        int cp = textToUse.codePointAt(textToUse.offsetByCodePoints(0, i));
                        if (cp != '\n' && !lines.contains(cp)) {
                            break;
                        }
                        builder.appendCodePoint(cp);
                    }
                    textToUse = builder.toString();
                } else {
                    textToUse = "";
                }
            }
        }

        // The stored text, the engine and every layer get the same string, and then the box size
        // is refreshed.
        this.text = textToUse;
        wordEngine.e(this.text);
        for (WordSpriteEffect sprite : sprites) {
            sprite.setText(this.text);
        }
        updateLayout();
    }

    public final void setStyleLayers(WordStyleLayers layers) {
        styleLayers = layers;

        // The old layers are released before the new ones are built.
        clearSprites();
        for (StyleLayer layer : (List<StyleLayer>) styleLayers.layers) {
            WordSpriteEffect sprite = new WordSpriteEffect(layer);
            // Each new layer gets the current frame time, text and style, so swapping layers keeps
            // what is already set.
            sprite.advanceAnimation(frameTime);
            sprite.setText(text);
            sprite.applyStyle(wordStyle);
            sprites.add(sprite);
        }

        // font
        {
            // The font layer is always added last, so it draws after the style layers.
            StyleLayer fontLayer = new StyleLayer();
            fontLayer.baseAlpha = 1f;
            fontLayer.skipWhenEmpty = true;
            fontLayer.fragmentShader = WordSpriteEffect.FS_FONT;

            WordSpriteEffect sprite = new WordSpriteEffect(fontLayer);
            sprite.advanceAnimation(frameTime);
            sprite.setText(text);
            sprite.applyStyle(wordStyle);
            sprites.add(sprite);
        }

        // Pushes the current transform into every new layer.
        syncSprites();
    }

    public final void setOffset(float x, float y) {
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, so repeating an
        // identical call does no work.
        if (Float.compare(x, baseTransform.position.x) != 0
                || Float.compare(y, baseTransform.position.y) != 0) {
            baseTransform.position.x = x;
            baseTransform.position.y = y;

            updateTransform();
        }
    }

    public final void scaleRect(HVERect rect) {
        // Scales the caller's rectangle in place by baseTransform.scale.
        rect.a *= baseTransform.scale;
        rect.c *= baseTransform.scale;
        rect.d *= baseTransform.scale;
        rect.b *= baseTransform.scale;
    }

    public final void updateTransform() {
        // With no size, transform is the same object as baseTransform, so later edits to one show
        // in the other.
        transform = baseTransform.size == null
                ? baseTransform
                : GlUtil.scaleTransform(baseTransform, new RectF2(1f, 1f));
    }

    public final void clearSprites() {
        for (WordSpriteEffect sprite : sprites) {
            sprite.release();
        }
        sprites.clear();
    }

    public final void syncSprites() {
        for (WordSpriteEffect sprite : sprites) {
            // Position and opacity come from transform, while scale comes from baseTransform.
            float x = transform.position.x;
            float y = transform.position.y;
            if (Float.compare(x, sprite.offsetX) != 0 || Float.compare(y, sprite.offsetY) != 0) {
                sprite.offsetX = x;
                sprite.offsetY = y;
            }

            float opacity = transform.opacity;
            if (Float.compare(opacity, sprite.opacity) != 0) {
                sprite.opacity = opacity;
            }

            float scale = baseTransform.scale;
            if (Float.compare(scale, sprite.scale) != 0) {
                sprite.scale = scale;
            }
        }
    }

    public final void updateLayout() {
        // Only mode 2 sizes the box from the engine; other modes keep the size already in
        // baseTransform, which is the box that mode 0 lays out into.
        if (layoutMode != 2) {
            return;
        }

        wordEngine.c(2);
        wordEngine.d(0, 0);
        baseTransform.size.x = wordEngine.p();
        baseTransform.size.y = wordEngine.l();
    }

    /**
     * Lays the text out and places its glyphs in every layer; the background rectangle covers the
     * text box.
     */
    public final void layoutGlyphs() {
        // The transform must be current before its position and opacity are passed to the layers
        // and the rectangle.
        updateTransform();
        syncSprites();
        // One layout object serves every layer, so all layers place glyphs at the same spots apart
        // from their own offset.
        GlyphLayout layout = new GlyphLayout();
        layout.glyphIndices = wordEngine.k();
        layout.glyphRects = wordEngine.glyphRects();
        layout.width = wordEngine.p();
        layout.height = wordEngine.l();
        glyphIndices = layout.glyphIndices;
        for (WordSpriteEffect sprite : sprites) {
            sprite.layout = layout;
            sprite.placeGlyphs(transform.rotation);
        }
        // The rectangle covers the whole box at the transform's position, rotation and opacity.
        GlSprite rect = rectEffect.rectSprite;
        rect.x = transform.position.x;
        rect.y = transform.position.y;
        rect.width = transform.size.x;
        rect.height = transform.size.y;
        rect.rotation = transform.rotation;
        rect.opacity = transform.opacity;
    }

    /**
     * 获取渲染字符
     */
    public final GlyphBatch collectGlyphs(int gpuId, int glyphCount) {
        List<GlSprite> glyphs = new ArrayList<>();
        for (WordSpriteEffect sprite : sprites) {
            // Takes keys from gpuId up to glyphCount-1 from each layer in turn. With two layers
            // and the range 0 to 1, the batch is layer one's glyphs 0 and 1, then layer two's
            // glyphs 0 and 1.
            for (int i = gpuId; i < glyphCount; i++) {
                glyphs.add((GlSprite) sprite.sprites.get(String.valueOf(i)));
            }
        }
        return new GlyphBatch(glyphs);
    }

    @Override
    public final void release() {
        if (textureId != 0) {
            GlUtil.deleteTexture(textureId);
            // Resetting to 0 makes a second release skip the delete.
            textureId = 0;
        }
        clearSprites();
        backgroundEffect.release();
        rectEffect.release();
        wordEngine.r();
    }
}
