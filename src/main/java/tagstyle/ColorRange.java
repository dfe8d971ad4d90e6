/*
 * Holds a color gradient over an integer range from start to end by step, with a reversed flag and
 * a mutable enabled flag that starts true. The Integer colors are cast unchecked to Color, so a
 * mismatched Color type fails only where a field is read.
 */
package tagstyle;

public final class ColorRange<Color> {
    public final int start;
    public final int end;
    public final int step;
    public final Color startColor;
    public final Color endColor;
    public final boolean reversed;
    public boolean enabled = true;

    public ColorRange(final int start, final int end, final int step,
                      final Integer startColor, final Integer endColor,
                      final boolean reversed) {
        this.start = start;
        this.end = end;
        this.step = step;
        this.startColor = (Color) startColor;
        this.endColor = (Color) endColor;
        this.reversed = reversed;
    }
}
