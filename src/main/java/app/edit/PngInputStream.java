/*
 * Serves one byte stream built from three regions in order. First comes an in-memory header buffer
 * that starts with the signature bytes, then the payloads of the added Mp4BoxReader chunks one
 * after another, then a fixed trailer array. addChunk sets dataEnd and totalSize, which read uses
 * to decide which region each position falls in, so chunks must be added before reading. Only the
 * bulk read is supported.
 */
package app.edit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.CRC32;

public final class PngInputStream extends InputStream {
    public static final byte[] pngSignature = { -119, 80, 78, 71, 13, 10, 26, 10 };

    public static final int signatureLength = pngSignature.length;

    public static final byte[] pngTrailer = { 0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126 };

    public static final int trailerLength = pngTrailer.length;

    /**
     * Header offsets work out as 8 + 8 = 16, then 16 + 4 = 20, and 8 + 25 - 4 = 29.
     */
    public static final int ihdrOffset = signatureLength + 8;

    public static final int ihdrDataOffset = ihdrOffset + 4;

    public static final int ihdrCrcOffset = signatureLength + 25 - 4;

    public Chunk currentChunk;

    public int dataEnd;

    public int chunkIndex;

    public byte[] buffer;

    public int bufferLimit;

    public int readPos;

    public int totalSize;

    public final CRC32 crc;

    public final ArrayList<Mp4BoxReader> chunks;

    public static final class Chunk {
        public int offset;
        public int length;
        public Chunk prev;
        public Chunk next;
        public final int kind;

        public Chunk(int kind) {
            this.kind = kind;
        }
    }

    public PngInputStream() {
        // Signature plus the complete IHDR chunk
        int headerLength = signatureLength + 25;
        buffer = new byte[headerLength];
        bufferLimit = headerLength;
        readPos = 0;
        totalSize = 0;
        crc = new CRC32();
        chunks = new ArrayList<>(3);
        System.arraycopy(pngSignature, 0, buffer, 0, signatureLength);
    }

    /**
     * Writes value big-endian into four bytes at dstPos. For example, 258 becomes 0, 0, 1, 2.
     */
    public static void writeInt(int value, byte[] dst, int dstPos) {
        dst[dstPos] = (byte) (0xFF & (value >> 24));
        dst[dstPos + 1] = (byte) (0xFF & (value >> 16));
        dst[dstPos + 2] = (byte) (0xFF & (value >> 8));
        dst[dstPos + 3] = (byte) (0xFF & value);
    }

    public void addChunk(Mp4BoxReader chunk) {
        chunks.add(chunk);
        // Recomputed from scratch on every call. With a 33-byte header and chunks of 100 and 50
        // bytes, dataEnd is 183 and totalSize is 195.
        dataEnd = bufferLimit;
        for (Mp4BoxReader mp4BoxReader : chunks) {
            dataEnd += mp4BoxReader.getPayloadSize();
        }
        totalSize = dataEnd + trailerLength;
    }

    @Override
    public int read() {
        throw new UnsupportedOperationException("not support read by byte because of low performance");
    }

    @Override
    public int read(byte[] bytes, int off, int len) {
        // Once everything has been read this returns -1.
        int remain = totalSize - readPos;
        if (remain <= 0) {
            return -1;
        }
        // Clamps len to what remains, so the value returned is the number of bytes copied.
        if (remain <= len) {
            len = remain;
        }
        int end = off + len;
        int toRead = len;
        // Each pass copies from the region that readPos falls in, capped at that region's end. For
        // example, at readPos 30 with 10 bytes wanted and a 33-byte header, 3 bytes come from
        // buffer and 7 from the first chunk.
        while (toRead > 0) {
            int odd;
            if (readPos < bufferLimit) {
                odd = bufferLimit - readPos;
                if (toRead < odd) {
                    odd = toRead;
                }
                // end - toRead is the next unfilled slot in the caller's array.
                System.arraycopy(buffer, readPos, bytes, end - toRead, odd);
            } else if (readPos >= dataEnd) {
                odd = totalSize - readPos;
                if (toRead < odd) {
                    odd = toRead;
                }
                System.arraycopy(pngTrailer, readPos - dataEnd, bytes, end - toRead, odd);
            } else {
                odd = dataEnd - readPos;
                if (toRead < odd) {
                    odd = toRead;
                }
                int readCount = chunks.get(chunkIndex).readBounded(bytes, end - toRead, odd);
                // A short read is taken to mean the current chunk is used up, so chunkIndex
                // advances. Positions stay aligned only if each chunk yields exactly
                // getPayloadSize bytes.
                if (readCount < odd) {
                    chunkIndex++;
                    odd = readCount;
                }
            }
            toRead -= odd;
            readPos += odd;
        }
        return len;
    }
}
