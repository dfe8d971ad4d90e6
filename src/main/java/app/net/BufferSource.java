/*
 * Declares a closeable byte source that reads into a Buffer2 and exposes an okio Timeout.
 */
package app.net;

import java.io.Closeable;
import okio.Timeout;
import java.io.IOException;

public interface BufferSource extends Closeable {

    @Override
    void close() throws IOException;

    long read(Buffer2 buffer2, long byteCount);

    Timeout timeout();
}
