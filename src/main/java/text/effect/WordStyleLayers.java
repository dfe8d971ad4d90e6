/*
 * Builds the ordered layer list for a word style: shadow when r is non-zero, then stroke when p
 * is, then fill when n is. An all-zero style gives an empty list. Each layer keeps only alpha and
 * stroke settings and takes its hue from the color uniform.
 */
package text.effect;

import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;

import geom.ColorValue;
import graphics.Vector2;

import java.util.ArrayList;
import java.util.List;

public final class WordStyleLayers {

    public final Object layers = new ArrayList<>();

    public static WordStyleLayers buildFromStyle(HVEWordStyle style) {
        WordStyleLayers styleLayers = new WordStyleLayers();

        // shadow
        if (style.r != 0) {
            StyleLayer shadow = new StyleLayer();

            // With q > 0 the shadow is rasterised with stroke alpha 1 at width q; otherwise it
            // uses fill alpha 1.
            if (style.q > 0) {
                shadow.strokeAlpha = 1f;
                shadow.strokeWidth = style.q;
            } else {
                shadow.baseAlpha = 1f;
            }

            // A non-zero u switches to the blur shader with blurSize set to u times z, so 0.05 ×
            // 72 gives 3.6 pixels.
            if (style.u != 0) {
                shadow.fragmentShader = WordSpriteEffect.FS_FONT_BLUR;
                shadow.uniforms.a("blurSize", style.u * style.z);
            }

            ColorValue color = ColorValue.fromInt(style.r);
            shadow.uniforms.b("color", color);
            // The offset is in font-size units along angle t in degrees: s of 0.1 at t of 90 gives
            // about (0, 0.1).
            shadow.offset = new Vector2(
                    style.s * (float) Math.cos(Math.toRadians(style.t)),
                    style.s * (float) Math.sin(Math.toRadians(style.t))
            );
            ((List<StyleLayer>) styleLayers.layers).add(shadow);
        }

        // stroke
        if (style.p != 0) {
            StyleLayer stroke = new StyleLayer();
            stroke.strokeAlpha = 1f;
            stroke.strokeWidth = style.q;
            ColorValue color = ColorValue.fromInt(style.p);
            stroke.uniforms.b("color", color);
            ((List<StyleLayer>) styleLayers.layers).add(stroke);
        }

        // bottom fill
        if (style.n != 0) {
            StyleLayer base = new StyleLayer();
            base.baseAlpha = 1f;
            ColorValue color = ColorValue.fromInt(style.n);
            base.uniforms.b("color", color);
            ((List<StyleLayer>) styleLayers.layers).add(base);
        }

        return styleLayers;
    }
}
