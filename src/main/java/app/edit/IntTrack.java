package app.edit;

/** ValueStateB's vignette program. */
public final class IntTrack extends VignetteProgram {
}
