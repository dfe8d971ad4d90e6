/*
 * Holds an effect id, a mode and a strength that starts at 0, with an ExposureFilter program
 * created for each instance.
 */
package app.edit;

public final class EffectParams extends TextureFactory {
    public int effectId;
    public final ExposureFilter program;
    public int mode;
    public float strength = 0.0F;

    public EffectParams(final int effectId) {
        this.effectId = effectId;
        program = new ExposureFilter();
    }
}
