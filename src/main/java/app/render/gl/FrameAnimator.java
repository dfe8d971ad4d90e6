package app.render.gl;

/** An animated texture of a text style layer: steps its frame index with time. */
public interface FrameAnimator extends Releasable {
    /** The frame to show at timeUs, given the current one. */
    int nextFrame(int frame, long timeUs);
}
