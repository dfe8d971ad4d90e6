/*
 * Per-track state holder with its own FilterProgram built from param. level starts at 0 and
 * decayRate at 0.0133, and the frame range and timestamp keep their defaults.
 */
package app.edit;

public final class TimedBuffer extends TextureFactory {
    public final FilterProgram buffer;
    public float level;
    public float decayRate;
    public int startFrame;
    public int endFrame;
    public long timestamp;
    public final int trackId;

    public TimedBuffer(int trackId, int param) {
        super();
        this.level = 0.0f;
        this.decayRate = 0.0133f;
        this.trackId = trackId;
        this.buffer = new FilterProgram(param);
    }
}
