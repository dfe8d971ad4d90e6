/*
 * Named task that cancels a pushed stream: it writes a stream reset with CANCEL for the stream id,
 * then removes that id from the connection's pushed-stream set while holding the connection's
 * lock.
 */
package app.net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PushHeadersTask extends NamedTask {
    public final Http2Connection connection;
    public final int streamId;
    public final List headers;

    @Override
    public final void execute() {
        try {
            // An IOException from the reset skips the removal, so the id stays in pushedStreams.
            this.connection.frameWriter.rstStream(this.streamId, com.huawei.hms.network.embedded.la_2.CANCEL);
            synchronized (this.connection) {
                this.connection.pushedStreams.remove(Integer.valueOf(this.streamId));
            }
        } catch (IOException ignored) {
        }
    }

    public PushHeadersTask(Http2Connection connection, Object[] args, int streamId, ArrayList headers, boolean inFinished) {
        super("OkHttp %s Push Headers[%s]", args);
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }
}
