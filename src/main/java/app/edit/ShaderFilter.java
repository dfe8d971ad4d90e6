/*
 * Holds an effect type and a ZoomBlurTransitionProgram built from the fragment argument. It also
 * keeps mutable strength, a step that starts at 0.0133, a start time and frame counters.
 */
package app.edit;

public final class ShaderFilter extends TextureFactory {

    public final ZoomBlurTransitionProgram textureHolder;
    public float strength = 0.0f;
    public float step = 0.0133f;

    public long startTimeNs;
    public int frameCount, frameIndex;
    public final int effectType;

    public ShaderFilter(int vertex, int fragment) {
        effectType = vertex;
        textureHolder = new ZoomBlurTransitionProgram(fragment);
    }

}
