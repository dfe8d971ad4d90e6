package app.net;

import java.io.Closeable;

import okio.Buffer;

/**
 * okio's Buffer under the engine copy's name; size is read when a cursor is opened. Its cursor is
 * okio's UnsafeCursor with the fields copied after each seek.
 */
public final class Buffer2 {
    public final Buffer okioBuffer;
    public long size;

    public Buffer2(Buffer okioBuffer) {
        this.okioBuffer = okioBuffer;
        this.size = okioBuffer.size();
    }

    /** A cursor that may write into the buffer's segments in place; call seek before reading data. */
    public BufferCursor readAndWriteUnsafe() {
        size = okioBuffer.size();
        BufferCursor cursor = new BufferCursor(this);
        okioBuffer.readAndWriteUnsafe(cursor.cursor);
        return cursor;
    }

    public static final class BufferCursor implements Closeable {
        public final Buffer2 buffer;
        public byte[] data;
        public int start = -1;
        public int end = -1;
        public long offset = -1L;
        final Buffer.UnsafeCursor cursor = new Buffer.UnsafeCursor();

        BufferCursor(Buffer2 buffer) {
            this.buffer = buffer;
        }

        /** Moves to the segment holding offset; -1 at the end of the buffer. */
        public long seek(long offset) {
            int result = cursor.seek(offset);
            this.data = cursor.data;
            this.start = cursor.start;
            this.end = cursor.end;
            this.offset = cursor.offset;
            return result;
        }

        @Override
        public void close() {
            cursor.close();
        }
    }
}
