package app.render.gl;

/** graphics.Vector2 under the render package's import name. */
public class Vector2 extends graphics.Vector2 {
    public Vector2() {
    }

    public Vector2(float x, float y) {
        super(x, y);
    }
}
