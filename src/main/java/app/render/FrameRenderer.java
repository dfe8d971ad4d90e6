package app.render;

import app.editor.preload.RenderParams;

/** A two-texture transition: setSize takes the start and end textures, drawFrame blends them. */
public interface FrameRenderer {
    void setSize(int fromTexture, int toTexture);

    void drawFrame(long timeUs, RenderParams params);

    void release();
}
