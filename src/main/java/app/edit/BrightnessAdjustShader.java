package app.edit;

/** Holder of ColorAdjustEffect's Brightness pass: the quad, its framebuffer and program. */
public final class BrightnessAdjustShader extends TextureFactory {
    public final BrightnessProgram program = new BrightnessFilter();

    public BrightnessAdjustShader(int frameBufferId) {
        this.frameBufferId = frameBufferId;
    }
}
