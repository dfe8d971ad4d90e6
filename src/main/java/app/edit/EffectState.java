/*
 * Bundles a track index with a texture id, a progress starting at 0, and its own HueProgram.
 */
package app.edit;

public final class EffectState extends TextureFactory {
    public int textureId;
    public float progress = 0;
    public int trackIndex;
    public final HueProgram program;

    public EffectState(int index) {
        this.trackIndex = index;
        this.program = new HueProgram();
    }
}
