package app.edit;

/** Holder of ColorAdjustEffect's Saturation pass: the quad, its framebuffer and program. */
public final class SaturationAdjustShader extends TextureFactory {
    public final SaturationProgram program = new SaturationProgram();

    public SaturationAdjustShader(int frameBufferId) {
        this.frameBufferId = frameBufferId;
    }
}
