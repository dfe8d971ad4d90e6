package app.edit;

/** Holder of ColorAdjustEffect's Sharpness pass: the quad, its framebuffer and program. */
public final class SharpnessAdjustShader extends TextureFactory {
    public final SharpnessProgram program = new SharpenFilterProgram();

    public SharpnessAdjustShader(int frameBufferId) {
        this.frameBufferId = frameBufferId;
    }
}
