package wav;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** The 44-byte canonical header of a PCM WAV file. */
public final class WavHeader {
    public int riffSize;
    public int fmtSize;
    public short audioFormat;
    public short channels;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public int dataSize;

    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(44);
        out.write("RIFF".getBytes("US-ASCII"));
        writeInt(out, riffSize);
        out.write("WAVEfmt ".getBytes("US-ASCII"));
        writeInt(out, fmtSize);
        writeShort(out, audioFormat);
        writeShort(out, channels);
        writeInt(out, sampleRate);
        writeInt(out, byteRate);
        writeShort(out, blockAlign);
        writeShort(out, bitsPerSample);
        out.write("data".getBytes("US-ASCII"));
        writeInt(out, dataSize);
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value);
        writeShort(out, value >> 16);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
