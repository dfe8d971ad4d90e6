package snapshot;

/**
 * The state a file request builder starts with; the builder's own fields carry the settings.
 */
public final class KeyFrameSnapshot {
}
