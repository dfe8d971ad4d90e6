package app.edit;

/** TrackClip's contrast program. */
public final class SkinState extends ContrastProgram {
}
