package app.render.gl;

import app.editor.preload.RenderParams;

/** Draws one frame at timeUs into params. */
public interface Renderer {
    void draw(long timeUs, RenderParams params);
}
