package text.effect;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;

import org.junit.Test;

import java.util.List;

/** A style with shadow, stroke and fill gives those three layers, bottom first, with their uniforms. */
public class WordStyleLayersTest {
    @Test
    public void buildsShadowStrokeAndFill() {
        HVEWordStyle style = new HVEWordStyle();
        style.z = 40;
        style.r = 0xFF000000;
        style.s = 2F;
        style.t = 90F;
        style.u = 0.5F;
        style.q = 3;
        style.p = 0xFFFFFFFF;
        style.n = 0xFF00FF00;

        List<StyleLayer> layers = (List<StyleLayer>) WordStyleLayers.buildFromStyle(style).layers;

        assertEquals(3, layers.size());
        StyleLayer shadow = layers.get(0);
        assertEquals(WordSpriteEffect.FS_FONT_BLUR, shadow.fragmentShader);
        assertEquals(20F, shadow.uniforms.floats.get("blurSize"), 0F);
        assertEquals(0F, shadow.offset.x, 1e-5F);
        assertEquals(2F, shadow.offset.y, 1e-5F);
        assertEquals(3, shadow.strokeWidth);
        assertEquals(3, layers.get(1).strokeWidth);
        assertEquals(1F, layers.get(2).baseAlpha, 0F);
        assertEquals(1F, layers.get(2).uniforms.colors.get("color").green, 0F);
    }
}
