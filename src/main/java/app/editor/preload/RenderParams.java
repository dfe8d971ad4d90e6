package app.editor.preload;

/**
 * What an effect draws from and into for one frame: GL framebuffer and texture ids (0 = none)
 * and the frame size in pixels. The renderer fills it; an effect may set inputFramebuffer and
 * targetTexture for the next one in the chain.
 */
public class RenderParams {
    public int width;
    public int height;

    /** The framebuffer and texture the effect draws into. */
    public int frameBufferId;
    public int textureId;

    public int inputFramebuffer;
    public int inputTexture;
    public int outputFramebuffer;
    public int targetTexture;

    /** For blending: the framebuffer below and the layer drawn over it. */
    public int baseFramebuffer;
    public int layerFramebuffer;

    public RenderParams() {
    }

    public RenderParams(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
