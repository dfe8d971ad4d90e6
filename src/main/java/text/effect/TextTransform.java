/*
 * Placement of a text box: size, position, scale, rotation in radians, and opacity.
 */
package text.effect;

import graphics.Vector2;

public final class TextTransform {

    public Vector2 size = new Vector2(100f, 100f);
    public Vector2 position = new Vector2();
    public float scale = 1f;
    public float rotation = 0;
    public float opacity = 1f;
}
