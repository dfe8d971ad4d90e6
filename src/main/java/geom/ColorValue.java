package geom;

public final class ColorValue {
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    /**
     * Takes channels in 0–255 and stores them scaled to 0–1. For example, 255 becomes 1.0 and 51
     * becomes 0.2.
     */
    public ColorValue(float red, float green, float blue, float alpha) {
        this.red = red / 255.0f;
        this.green = green / 255.0f;
        this.blue = blue / 255.0f;
        this.alpha = alpha / 255.0f;
    }

    @Override
    public final String toString() {
        return "R: " + this.red + " G: " + this.green + " B: " + this.blue + " A: " + this.alpha;
    }
}
