/*
 * Wraps a string after checking that it can be encoded as UTF-8; toString returns it unchanged.
 */
package text.encoding;

import device.DeviceIdUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.UnsupportedCharsetException;

/**
 * 须能按UTF-8编码的文本
 */
public final class Utf8Text extends DeviceIdUtils {

    public final String text;

    public Utf8Text(String text) {
        this.text = text;
        try {
            // A null text fails here with a NullPointerException.
            text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException unused) {
            // The checked exception is rethrown unchecked.
            throw new UnsupportedCharsetException("UTF-8");
        }
    }

    @Override
    public final String toString() {
        return text;
    }
}
