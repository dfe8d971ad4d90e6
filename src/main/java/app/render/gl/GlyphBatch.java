package app.render.gl;

import java.util.List;

/** Glyph sprites collected from a text's layers, in layer order. */
public final class GlyphBatch {
    public final List<GlSprite> glyphs;

    public GlyphBatch(List<GlSprite> glyphs) {
        this.glyphs = glyphs;
    }
}
