/*
 * Holds one blur size. toString also prints a height and width, both fixed at 100.0.
 */
package geom;

public final class BlurSize {
    public final float blurSize;

    public BlurSize(float blurSize) {
        this.blurSize = blurSize;
    }

    @Override
    public final String toString() {
        return "blurSize: " + this.blurSize + " height: " + 100.0f + " width: " + 100.0f;
    }
}
