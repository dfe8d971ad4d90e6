package app.edit;

/** Holder of ColorAdjustEffect's Fade pass: the quad, its framebuffer and program. */
public final class FadeAdjustShader extends TextureFactory {
    public final FadeProgram program = new FadeProgram();

    public FadeAdjustShader(int frameBufferId) {
        this.frameBufferId = frameBufferId;
    }
}
