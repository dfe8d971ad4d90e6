package codec;

/** Hex digits for byte-to-hex conversion. */
public final class ImageLoader {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    private ImageLoader() {
    }
}
