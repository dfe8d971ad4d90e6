/*
 * Holds one laid-out text: its glyph codes, their rectangles and the overall size.
 */
package text.effect;

import com.huawei.hms.videoeditor.sdk.bean.HVERect;

public final class GlyphLayout {

    public int[] glyphIndices;
    public float height, width;
    public HVERect[] glyphRects = null;
    public HVERect[] lineRects = null;
}
