package media.bundle;

/** 16-bit PCM helpers: little-endian byte and short conversion, and volume scaling with clipping. */
public final class StringBuilders {
    public static short[] toShorts(byte[] bytes) {
        short[] out = new short[bytes.length / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (short) ((bytes[2 * i] & 0xFF) | (bytes[2 * i + 1] << 8));
        }
        return out;
    }

    /** A builder that starts with text. */
    public static StringBuilder from(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    /** Logs the message with the failure's own message appended. */
    public static void logFailure(Exception e, StringBuilder message) {
        app.log.LogUtil.logError(message.append(e.getMessage()).toString(), e);
    }

    public static byte[] toBytes(short[] shorts) {
        byte[] out = new byte[shorts.length * 2];
        for (int i = 0; i < shorts.length; i++) {
            out[2 * i] = (byte) shorts[i];
            out[2 * i + 1] = (byte) (shorts[i] >> 8);
        }
        return out;
    }

    /** Writes the first len bytes of in, scaled by scale, into out. Only 16-bit samples are scaled. */
    public void scalePcm(byte[] in, int len, byte[] out, int bitDepth, float scale) {
        if (bitDepth != 16) {
            System.arraycopy(in, 0, out, 0, len);
            return;
        }
        for (int i = 0; i + 1 < len; i += 2) {
            int sample = (short) ((in[i] & 0xFF) | (in[i + 1] << 8));
            int scaled = Math.round(sample * scale);
            scaled = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, scaled));
            out[i] = (byte) scaled;
            out[i + 1] = (byte) (scaled >> 8);
        }
    }
}
