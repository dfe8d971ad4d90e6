/*
 * RGBA color with components stored in the 0 to 1 range.
 */
package geom;

public final class ColorValue {
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public ColorValue(float red, float green, float blue, float alpha) {
        // Each input is divided by 255, so inputs from 0 to 255 map to 0 through 1.
        this.red = red / 255.0f;
        this.green = green / 255.0f;
        this.blue = blue / 255.0f;
        this.alpha = alpha / 255.0f;
    }

    /** Transparent black. */
    public ColorValue() {
        this(0F, 0F, 0F, 0F);
    }

    /** From a packed ARGB int, e.g. 0xFF336699. */
    public static ColorValue fromInt(int argb) {
        // For 0xFF336699, red 0x33=51 gives 0.2, green 0x66=102 gives 0.4, blue 0x99=153 gives
        // 0.6, and alpha 255 gives 1.0.
        return new ColorValue((argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF, (argb >>> 24) & 0xFF);
    }

    @Override
    public final String toString() {
        return "R: " + this.red + " G: " + this.green + " B: " + this.blue + " A: " + this.alpha;
    }
}
