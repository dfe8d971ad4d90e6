package app.edit;

/**
 * A chunk's payload read in big-endian order; the chunk parsers read their fields through it and
 * PngInputStream copies its payload out.
 */
public class Mp4BoxReader {
    public int lower;
    public int upper;
    public int width;
    public int height;
    public final byte[] payload;
    public int position;

    public Mp4BoxReader(byte[] payload) {
        this.payload = payload;
    }

    public int readInt() {
        int value = ((payload[position] & 0xFF) << 24) | ((payload[position + 1] & 0xFF) << 16)
                | ((payload[position + 2] & 0xFF) << 8) | (payload[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public void skipByte() {
        position++;
    }

    public int getPayloadSize() {
        return payload.length;
    }

    /** Copies at most len unread bytes into dst; returns how many were copied. */
    public int readBounded(byte[] dst, int off, int len) {
        int count = Math.min(len, payload.length - position);
        System.arraycopy(payload, position, dst, off, count);
        position += count;
        return count;
    }
}
