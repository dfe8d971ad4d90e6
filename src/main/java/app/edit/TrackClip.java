package app.edit;

public final class TrackClip extends TextureFactory {
    public float speed;
    public int count;
    public final ContrastProgram program;
    public int trackId;

    /**
     * Each clip gets its own ContrastProgram, and trackId can still be reassigned.
     */
    public TrackClip(int trackId) {
        super();
        this.trackId = trackId;
        this.program = new ContrastProgram();
    }
}
