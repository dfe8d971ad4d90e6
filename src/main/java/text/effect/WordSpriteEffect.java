/*
 * Renders one layer of a text effect from a glyph atlas. setText reduces the text to its distinct
 * code points in a near-square block and stores the engine's glyph codes for it. applyStyle feeds
 * the engine a style derived from the layer. draw rebuilds the atlas texture when needsRedraw is
 * set, then draws the sprites that placeGlyphs built, one per glyph of the shared layout.
 * layoutGlyph centres each glyph rectangle on the text box, adds the layer offset, then rotates
 * and translates it; the uniforms and the per-corner aSpriteCoord attribute are sent around each
 * draw.
 */
package text.effect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.bean.HVERect;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.huawei.hms.videoeditor.sdk.engine.word.WordEngine;

import app.render.gl.AtlasRenderer;
import app.render.gl.FrameAnimator;
import app.render.gl.GlSprite;

import app.render.gl2.GlUtil;

import app.log.MathUtil;

import geom.ColorValue;
import app.render.gl.RectF2;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * 文字渲染
 */
public final class WordSpriteEffect extends AtlasRenderer {

    /**
     * Passes clip-space positions through unchanged and forwards the texture coordinate and
     * per-vertex opacity to the fragment stage.
     */
    static final String VS =
            "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" +
                    "attribute float aOpacity\n" +
                    ";varying vec2 textureCoordinate;\n" +
                    "varying float opacity;\n" +
                    "void main() {\n" +
                    "gl_Position = aPosition;\n" +
                    "textureCoordinate = aTextureCoord.xy;\n" +
                    "opacity = aOpacity;\n" +
                    "}\n";

    /**
     * Samples the atlas, tints it by the color uniform and scales alpha by opacity; layers whose
     * hue comes from color use this shader.
     */
    static final String FS =
            "precision highp float;\n" +
                    "uniform sampler2D atlas;" +
                    "varying vec2 textureCoordinate;\n" +
                    "varying float opacity;\n" +
                    "uniform vec4 color;\n" +
                    "void main() {\n" +
                    "gl_FragColor = texture2D(atlas, textureCoordinate) * color;\n" +
                    "gl_FragColor.a *= opacity;\n" +
                    "}\n";

    /**
     * Like FS but without the tint, so atlas colours appear as they were rasterised; the font
     * layer uses this shader.
     */
    static final String FS_FONT =
            "precision highp float;\n" +
                    "uniform sampler2D atlas;" +
                    "varying vec2 textureCoordinate;\n" +
                    "varying float opacity;\n" +
                    "void main() {\n" +
                    "gl_FragColor = texture2D(atlas, textureCoordinate);\n" +
                    "gl_FragColor.a *= opacity;\n" +
                    "}\n";

    /**
     * Divides colour by alpha before applying opacity, so a texel of (0.25, 0.25, 0.25, 0.5) comes
     * out as 0.5 grey at alpha 0.5.
     */
    static final String FS_BACKGROUND =
            "precision highp float;\n" +
                    "uniform sampler2D atlas;" +
                    "varying vec2 textureCoordinate;\n" +
                    "varying float opacity;\n" +
                    "void main() {\n" +
                    "gl_FragColor = texture2D(atlas, textureCoordinate);\n" +
                    "gl_FragColor.rgb = gl_FragColor.rgb / gl_FragColor.a;\n" +
                    "gl_FragColor.a *= opacity;\n" +
                    "}\n";

    /**
     * Blurs only the atlas alpha. It samples 16 directions times 4 rings, at 0.25, 0.5, 0.75 and 1
     * of the radius, plus the centre, and averages the 65 samples. blurSize is in pixels and
     * becomes texture units through atlasResolution: 3.6 / 512 is about 0.007. The result is white
     * with the blurred alpha, then tinted by color.
     */
    static final String FS_FONT_BLUR =
            "precision highp float;\n" +
                    "uniform sampler2D atlas;" +
                    "uniform vec2 atlasResolution;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "varying float opacity;\n" +
                    "uniform vec4 color;\n" +
                    "uniform float blurSize;\n" +
                    "vec4 gaussianBlur(sampler2D inputImageTexture, vec2 uv0) {\n" +
                    "    const float directions = 16.0;\n" +
                    "    const float quality = 4.0;\n" +
                    "    const float TwoPi = 6.28318530718;\n" +
                    "\n" +
                    "    vec4 color = texture2D(inputImageTexture, uv0);\n" +
                    "\n" +
                    "    vec2 radius = blurSize / atlasResolution;\n" +
                    "\n" +
                    "    float angular_step = TwoPi / directions;\n" +
                    "    float radial_step = 1.0 / quality;\n" +
                    "\n" +
                    "    for (float dir = 0.0; dir < TwoPi; dir += angular_step) {\n" +
                    "        for (float i = 1.0 / quality; i <= 1.0; i += radial_step) {\n" +
                    "            color += texture2D(inputImageTexture, uv0 + vec2(cos(dir), sin(dir)) * radius * i);\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    return color / (directions * quality + 1.0);\n" +
                    "}\n" +
                    "void main() {\n" +
                    "    vec4 atlasColor = texture2D(atlas, textureCoordinate);\n" +
                    "    gl_FragColor = vec4(1,1,1,gaussianBlur(atlas, textureCoordinate).a);\n" +
                    "    gl_FragColor *= color;\n" +
                    "    gl_FragColor.a *= opacity;\n" +
                    "}\n";

    /**
     * Screen translation added after rotation in layoutGlyph; the owner sets it from its
     * transform.
     */
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public float scale = 1.0f;
    /**
     * layoutGlyph copies this into every sprite. It stays at 0 until the owner syncs it.
     */
    public float opacity = 0.0f;
    // 文字原始大小
    public int fontSize = 72;
    // atlas 纹理宽度，高度
    public int atlasWidth = 0;
    public int atlasHeight = 0;

    /**
     * Each layer owns its own engine, so each rasterises its atlas with its own derived style.
     */
    public final WordEngine wordEngine = new WordEngine();

    public final HVEWordStyle wordStyle = new HVEWordStyle();

    public String text = "";
    /**
     * 实际的渲染布局的文字，用于处理换行后的文字排列
     */
    public String laidOutText = "";
    /**
     * WordEngine 处理过后的字符顺序
     */
    public int[] glyphCodes = null;

    // uniform state
    /**
     * 字体动画特效状态
     */
    public final HashMap<String, Integer> frameStates = new HashMap<>();

    /**
     * setText and applyStyle set this flag, and updateAtlas clears it once the atlas has been
     * rebuilt.
     */
    public boolean needsRedraw = true;
    /**
     * setText and applyStyle set this flag, and placeGlyphs clears it.
     */
    public boolean needsLayout = true;

    public final StyleLayer layer;

    /**
     * The owner must assign this before calling placeGlyphs.
     */
    public GlyphLayout layout;

    public WordSpriteEffect(StyleLayer layer) {
        // The shader sources are read from the layer only here.
        super(new HashMap<>(), layer.vertexShader, layer.fragmentShader);
        this.layer = layer;
        wordEngine.q();
        // 初始化 baseStyle
        applyStyle(wordStyle);
    }

    @Override
    public final void draw(int fromSample, int toSample, int globalSample) {
        // The font layer sets skipWhenEmpty, so it draws nothing until setText has produced glyph
        // codes.
        if (layer.skipWhenEmpty && (glyphCodes == null || glyphCodes.length == 0)) {
            return;
        }
        // The atlas must match the current text and style before the base class draws sprites that
        // sample it.
        updateAtlas();
        super.draw(fromSample, toSample, globalSample);
    }

    /**
     * Draws this layer's distinct glyphs (laidOutText, in the layer's style) into the atlas and
     * records each one's rectangle there, in 0..1 of the atlas, under the glyph's text.
     */
    public final void updateAtlas() {
        // The atlas is rebuilt only after setText or applyStyle has set needsRedraw.
        if (!needsRedraw) {
            return;
        }
        needsRedraw = false;
        Bitmap bitmap = wordEngine.drawGlyphs();
        // These sizes are kept for the atlasResolution uniform and for normalising the rectangles
        // below.
        atlasWidth = bitmap.getWidth();
        atlasHeight = bitmap.getHeight();
        HVERect[] rects = wordEngine.glyphRects();
        atlasPositions.clear();
        // Pixel rectangles become fractions of the atlas: 64 on a 256-wide atlas gives 0.25.
        // glyphCodes must hold an entry for every rectangle, in the same order.
        for (int i = 0; i < rects.length; i++) {
            atlasPositions.put(new String(Character.toChars(glyphCodes[i])), new RectF2(rects[i].a / atlasWidth,
                    rects[i].b / atlasHeight, rects[i].c / atlasWidth, rects[i].d / atlasHeight));
        }
        // The previous texture id is deleted before the new bitmap is loaded, so each rebuild
        // leaves one texture; 0 means there is none yet.
        if (sourceTextureId != 0) {
            GlUtil.deleteTexture(sourceTextureId);
        }
        sourceTextureId = GlUtil.loadBitmap(bitmap);
    }

    /**
     * One sprite per glyph of layout, keyed by its index and sampling its glyph's atlas entry,
     * turned by rotation (radians) about the text box centre.
     */
    public final void placeGlyphs(float rotation) {
        // Sprites from the previous layout are dropped, so the keys run from 0 to n-1 for the
        // current layout.
        sprites.clear();
        // Computed once and shared by every glyph in this call.
        float cos = (float) Math.cos(rotation);
        float sin = (float) Math.sin(rotation);
        for (int i = 0; i < layout.glyphIndices.length; i++) {
            HVERect r = layout.glyphRects[i];
            String c = new String(Character.toChars(layout.glyphIndices[i]));
            GlSprite sprite = new GlSprite();
            sprite.name = c;
            sprite.rotation = rotation;
            layoutGlyph(sprite, c, new RectF2(r.a, r.b, r.c, r.d), cos, sin);
            // Keyed by glyph index rather than character, so repeated characters each get their
            // own sprite; collectGlyphs looks sprites up by these keys.
            sprites.put(String.valueOf(i), sprite);
        }
        needsLayout = false;
    }

    @Override
    public final void onPrepareDraw() {
        // A location of -1 means the shader has no active aSpriteCoord attribute, and the array is
        // then left alone.
        int location = GLES20.glGetAttribLocation(atlasProgram.a, "aSpriteCoord");
        if (location != -1) {
            GLES20.glDisableVertexAttribArray(location);
        }
        // Here the layer uniforms go with an empty animation-state map; onFinishDraw repeats the
        // call with frameStates.
        atlasProgram.a(layer.uniforms, new HashMap<>());
    }

    @Override
    public final void onFinishDraw() {
        atlasProgram.a(layer.uniforms, frameStates);
        // styleFontColor comes from wordStyle as given, not from the derived style that copyStyle
        // sends to the engine.
        atlasProgram.c("styleFontColor", ColorValue.fromInt(wordStyle.n));

        // Of the shaders in this class only the blur one declares atlasResolution; for the others
        // the location is -1 and GL ignores the call.
        GLES20.glUniform2f(
                GLES20.glGetUniformLocation(atlasProgram.a, "atlasResolution"),
                (float) atlasWidth, (float) atlasHeight);
        GlUtil.checkGlError("glUniform2f");

        // No shader in this class declares fontSize, so this only reaches layer shaders that
        // declare it.
        GLES20.glUniform1f(
                GLES20.glGetUniformLocation(atlasProgram.a, "fontSize"),
                (float) fontSize);
        GlUtil.checkGlError("glUniform1f");

        int location = GLES20.glGetAttribLocation(atlasProgram.a, "aSpriteCoord");
        if (location != -1) {
            // Each sprite needs six vertices (two triangles) of two floats, which is 12 floats, so
            // 3 sprites need 36.
            float[] buffer = new float[6 * 2 * sprites.size()];
            int i = 0;
            for (int j = 0; j < sprites.size(); j++) {
                // The corner order is (0,1) (1,1) (0,0), then (1,1) (0,0) (1,0), and it is the
                // same for every sprite.
                buffer[i++] = 0.0f;
                buffer[i++] = 1.0f;
                buffer[i++] = 1.0f;
                buffer[i++] = 1.0f;
                buffer[i++] = 0.0f;
                buffer[i++] = 0.0f;
                buffer[i++] = 1.0f;
                buffer[i++] = 1.0f;
                buffer[i++] = 0.0f;
                buffer[i++] = 0.0f;
                buffer[i++] = 1.0f;
                buffer[i++] = 0.0f;
            }
            GLES20.glEnableVertexAttribArray(location);
            // The stride is 8 bytes, two 4-byte floats, which matches the tightly packed buffer.
            GLES20.glVertexAttribPointer(
                    location, 2, GLES20.GL_FLOAT, false,
                    2 * 4, GlUtil.toFloatBuffer(buffer));
        }
    }

    /**
     * Places one glyph: its size comes from its layout rectangle, and its centre is moved into
     * text-box coordinates, then rotated and translated.
     */
    public final void layoutGlyph(GlSprite sprite, String c, RectF2 rect, float cos, float sin) {
        sprite.text = c;
        sprite.scale = 1f;
        sprite.width = rect.right - rect.left;
        sprite.height = rect.bottom - rect.top;

        // x is the rectangle centre relative to the box centre: left 10 and right 50 in a 200-wide
        // box give -70. The layer offset is in font-size units, so 0.1 at size 72 adds 7.2.
        float x = (rect.left + rect.right - layout.width) * 0.5f + layer.offset.x * fontSize;
        // y is mirrored so that it grows upward: top 0 and bottom 40 in a 100-high box give 30.
        float y = (layout.height - rect.top - rect.bottom) * 0.5f + layer.offset.y * fontSize;

        // This is a 2D rotation followed by translation: at rotation π/2, (-70, 0) becomes (0,
        // -70) before offsetX and offsetY are added.
        sprite.x = x * cos - y * sin + offsetX;
        sprite.y = y * cos + x * sin + offsetY;
        sprite.opacity = opacity;
    }

    public final void advanceAnimation(long time) {
        // Each animation of the layer advances from its stored frame. A key with no entry in
        // frameStates throws NullPointerException, so every key needs a state before this call.
        for (Map.Entry<String, FrameAnimator> entry : layer.textures.entrySet()) {
            if (!frameStates.containsKey(entry.getKey())) {
                // no frame state for this animation
                throw new NullPointerException();
            }
            int cur = frameStates.get(entry.getKey());
            frameStates.put(entry.getKey(), entry.getValue().nextFrame(cur, time));
        }
    }

    /**
     * 复制一份 style，用于可能需要的渲染计算
     */
    public final HVEWordStyle copyStyle() {
        // The changes below go to the new style, so wordStyle keeps the caller's values.
        HVEWordStyle style = new HVEWordStyle();
        style.a(wordStyle);

        // The style uses this layer's fontSize, not the size held in the caller's style.
        style.z = fontSize;
        style.v = 0;
        style.y = false;
        WordEngine.a(style);
        WordEngine.a(style);

        // r and o are cleared. n and p become white with the layer's base and stroke alpha (0.5
        // gives 127), so a layer's hue comes only from its color uniform in the shader.
        style.r = 0;
        style.o = 0;
        style.n = Color.argb((int) (layer.baseAlpha * 255), 255, 255, 255);
        style.p = Color.argb((int) (layer.strokeAlpha * 255), 255, 255, 255);
        style.q = layer.strokeWidth;

        return style;
    }

    public static void snapRect(RectF2 rect) {
        // Horizontal edges are adjusted around cx and vertical edges around cy; all four edges of
        // rect are replaced in place.
        float cx = MathUtil.snapToStep(rect.left + rect.right, 0.5f);
        float cy = MathUtil.snapToStep(rect.top + rect.bottom, 0.5f);
        rect.left = MathUtil.lerp(rect.left, cx, 1.25f, cx);
        rect.right = MathUtil.lerp(rect.right, cx, 1.25f, cx);
        rect.top = MathUtil.lerp(rect.top, cy, 1.25f, cy);
        rect.bottom = MathUtil.lerp(rect.bottom, cy, 1.25f, cy);
    }

    public final void applyStyle(HVEWordStyle style) {
        // Applying a style always forces both a new atlas and a new layout, even when the style is
        // unchanged.
        wordStyle.a(style);

        // The engine receives the derived style, not wordStyle itself.
        HVEWordStyle localStyle = copyStyle();
        wordEngine.i(localStyle);

        needsRedraw = true;
        needsLayout = true;
    }

    public final void setText(String text) {
        this.text = text;
        // 去重
        String result = "";
        // Null or empty text gives an empty laidOutText.
        if (!TextUtils.isEmpty(text)) {
            // LinkedHashSet keeps first-occurrence order and drops repeats; newlines are skipped.
            LinkedHashSet<Integer> chars = new LinkedHashSet<>();
            int len = text.codePointCount(0, text.length());
            for (int i = 0; i < len; i++) {
                int c = text.codePointAt(text.offsetByCodePoints(0, i));
                if (c == '\n') {
                    continue;
                }
                chars.add(c);
            }
            StringBuilder builder = new StringBuilder();
            // Rows of ceil(sqrt(n)) code points form a near-square block. "hello" has 4 distinct
            // code points, so rows of 2 give "he\nlo\n"; "abcde" has 5, so rows of 3 give
            // "abc\nde".
            int line = (int) Math.ceil(Math.sqrt(chars.size()));
            int count = 0;
            for (int ch : chars) {
                builder.appendCodePoint(ch);
                count += 1;
                if (count >= line) {
                    builder.append("\n");
                    count = 0;
                }
            }
            result = builder.toString();
        }
        laidOutText = result;
        // 获取顺序
        wordEngine.e(laidOutText);
        // updateAtlas keys the atlas by glyphCodes, so it must be refreshed together with
        // laidOutText.
        glyphCodes = wordEngine.k();
        needsLayout = true;
        needsRedraw = true;
    }

    @Override
    public final void release() {
        // This also releases the layer, which empties its animators.
        super.release();
        wordEngine.r();
        layer.release();
    }
}
