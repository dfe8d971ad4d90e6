/*
 * Draws one solid rectangle. Positions pass straight through, and every fragment takes the color
 * uniform, so the atlas is never sampled.
 */
package text.effect;

import app.render.gl.AtlasRenderer;
import app.render.gl.GlSprite;

import geom.ColorValue;

public final class RectangleEffect extends AtlasRenderer {
    private static final String VS =
            "attribute vec4 aPosition;\n" +
                    "void main() {\n" +
                    "gl_Position = aPosition;\n" +
                    "}\n";

    private static final String FS =
            "precision highp float;\n" +
                    "uniform sampler2D atlas;" +
                    "uniform vec4 color;\n" +
                    "void main() {\n" +
                    "gl_FragColor = color;\n" +
                    "}\n";

    public final GlSprite rectSprite;

    public ColorValue color = new ColorValue();

    public RectangleEffect() {
        super(null, VS, FS);
        rectSprite = new GlSprite();
        // This is the only sprite, and its owner sets its position, size, rotation and opacity.
        sprites.put("Rectangle", rectSprite);
    }

    @Override
    public final void onFinishDraw() {
        // The colour is uploaded on every draw, so changing color needs no other call.
        atlasProgram.c("color", color);
    }
}
