/*
 * Pairs a path string, taken from the constructor's track id, with a count that starts at zero.
 */
package app.edit;

public final class TrackRef {
    public final String path;
    public int count;

    public TrackRef(final String trackId) {
        path = trackId;
        count = 0;
    }
}
