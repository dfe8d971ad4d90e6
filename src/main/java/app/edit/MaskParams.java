/*
 * Holds a mask id, a mode and a feather value that starts at 0, with a ShadowsProgram created for
 * each instance.
 */
package app.edit;

public final class MaskParams extends TextureFactory {
    public int maskId;
    public final ShadowsProgram program;
    public int mode;
    public float feather = 0.0F;

    public MaskParams(final int maskId) {
        this.maskId = maskId;
        program = new ShadowsProgram();
    }
}
