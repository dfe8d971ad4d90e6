/*
 * Stream handle whose close completes the wrapped Http2Stream, passing -1, true, true and null to
 * complete.
 */
package app.net;

public final class ClosingStream extends Http2Streams.StreamHandle {

    public final Http2Stream stream;

    public ClosingStream(Connection connection, StreamSettings settings, Http2Stream stream) {
        super(connection, settings);
        this.stream = stream;
    }

    @Override
    public void close() {
        stream.complete(-1L, true, true, null);
    }
}
