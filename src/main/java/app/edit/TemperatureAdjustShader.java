package app.edit;

/** Holder of ColorAdjustEffect's Temperature pass: the quad, its framebuffer and program. */
public final class TemperatureAdjustShader extends TextureFactory {
    public final TemperatureProgram program = new TemperatureProgram();
    /** Tint 0 and full strength: the temperature alone sets the balance. */
    public float tint = 0.0F;
    public float strength = 1.0F;

    public TemperatureAdjustShader(int frameBufferId) {
        this.frameBufferId = frameBufferId;
    }
}
