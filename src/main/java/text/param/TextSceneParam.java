package text.param;

import app.editor.preload.RenderParams;
import app.render.gl.Renderer;
import text.effect.WordTextEffect;

/** A text effect's scene parameter: draws the text's layers over the frame's target texture. */
public final class TextSceneParam implements Renderer {
    public final WordTextEffect scene;

    public TextSceneParam(WordTextEffect scene) {
        this.scene = scene;
    }

    @Override
    public void draw(long timeUs, RenderParams params) {
        scene.frameTime = timeUs;
        scene.drawLayers(params.textureId, params.width, params.height);
    }
}
