/*
 * Holds per-track audio settings: a track id, a DirectionalWipeProgram created for each instance,
 * defaults for gain, pan and smoothing, and sample rate, channel and time fields that callers fill
 * in.
 */
package app.edit;

public final class AudioParams extends TextureFactory {
    public final int trackId;
    public final DirectionalWipeProgram filter;
    public float gainLeft = 0.0F;
    public float gainRight = 1.0F;
    public float pan = 0.0F;
    public float smoothing = 0.0133F;
    public int sampleRate;
    public int channels;
    public long timeUs;

    public AudioParams(final int trackId) {
        this.trackId = trackId;
        filter = new DirectionalWipeProgram();
    }
}
