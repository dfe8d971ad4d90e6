package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import okio.Buffer;

public class WebSocketUtilTest {
    @Test
    public void closeCodesOutsideRangeOrReservedAreRefused() {
        assertNotNull(WebSocketUtil.checkCloseCode(999));
        assertNull(WebSocketUtil.checkCloseCode(1000));
        assertNotNull(WebSocketUtil.checkCloseCode(1005));
        assertNull(WebSocketUtil.checkCloseCode(1011));
        assertNotNull(WebSocketUtil.checkCloseCode(2999));
        assertNull(WebSocketUtil.checkCloseCode(3000));
        assertNotNull(WebSocketUtil.checkCloseCode(5000));
    }

    @Test
    public void maskKeyCyclesOverAllSegmentsAndTogglesBack() {
        // Segments of 8191 and 809 bytes, so the key is mid-cycle where the second segment starts.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 9000; i++) {
            text.append((char) ('a' + i % 26));
        }
        Buffer okio = new Buffer().writeUtf8(text.substring(0, 8191));
        Buffer tail = new Buffer().writeUtf8(text.substring(8191));
        okio.write(tail, tail.size());
        byte[] key = {1, 2, 3, 4};
        mask(okio, key);
        Buffer expected = new Buffer();
        byte[] plain = text.toString().getBytes();
        for (int i = 0; i < plain.length; i++) {
            plain[i] ^= key[i % 4];
        }
        expected.write(plain);
        assertEquals(expected.snapshot(), okio.snapshot());
        assertNotEquals(text.toString(), okio.snapshot().utf8());

        mask(okio, key);
        assertEquals(text.toString(), okio.readUtf8());
    }

    private static void mask(Buffer okio, byte[] key) {
        try (Buffer2.BufferCursor cursor = new Buffer2(okio).readAndWriteUnsafe()) {
            cursor.seek(0);
            WebSocketUtil.applyMask(cursor, key);
        }
    }
}
