package app.speech;

/** Where a synthesizer hands its frames and status. */
public interface SynthListener {
}
