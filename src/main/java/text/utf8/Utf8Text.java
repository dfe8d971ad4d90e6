/*
 * Holds a string, checks at construction that UTF-8 encoding is available, and returns the string
 * unchanged from toString. Also implements createInstance with a no-argument constructor.
 */
package text.utf8;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.UnsupportedCharsetException;

import app.analytics3.AnalyticsUtil;

public final class Utf8Text extends AnalyticsUtil {

    public final String text;

    public Utf8Text(String text) {
        this.text = text;
        try {
            // The encoded bytes are discarded; the call exists only to raise
            // UnsupportedEncodingException, which is rethrown as UnsupportedCharsetException.
            text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedCharsetException("UTF-8");
        }
    }

    /** A new instance of cls by its no-argument constructor. */
    @Override
    public Object createInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException | InstantiationException e) {
            // A missing constructor or an abstract class becomes an IllegalAccessException
            // carrying the original message, while an InvocationTargetException from the
            // constructor propagates as declared.
            throw new IllegalAccessException(e.toString());
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
