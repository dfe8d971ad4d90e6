/*
 * Static WebSocket helpers: checking close codes and XOR-masking payload bytes in a Buffer2
 * through its cursor.
 */
package app.net;

public final class WebSocketUtil {

    public static String checkCloseCode(int code) {
        String reason;
        if (code < 1000 || code >= 5000) {
            reason = "Code must be in range [1000,5000): " + code;
        } else if ((code < 1004 || code > 1006) && (code < 1012 || code > 2999)) {
            return null;
        } else
            reason = "Code "
                    + code
                    + " is reserved and may not be used.";
        return reason;
    }

    public static void applyMask(final Buffer2.BufferCursor cursor, final byte[] key) {
        long offset = 0;
        final int keyLength = key.length;
        int index = 0;
        do {
            final byte[] data = cursor.data;
            for (int i = cursor.start, limit = cursor.end; i < limit; ++i) {
                // The key index carries across segments. With a 4-byte key and a 3-byte first
                // segment, the next segment starts at key[3].
                index %= keyLength;
                data[i] = (byte) (data[i] ^ key[index]);
                ++index;
            }
            if (cursor.offset == cursor.buffer.size)
                throw new IllegalStateException();
            // Moves to the byte after this segment, or to 0 when the cursor is unpositioned; the
            // loop stops when seek returns -1.
            offset = cursor.offset == -1L ? 0L : cursor.offset + (cursor.end - cursor.start);
        } while (cursor.seek(offset) != -1L);
    }
}
