package platform;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import app.context.ContextHolder2;

/**
 * System services and text bytes for the request executor.
 */
public final class Services {
    private Services() {
    }

    /** The named system service when it is of the given type, else null (also without a context). */
    public static Object getService(Class<?> cls, String name) {
        Context context = ContextHolder2.getContext();
        Object service = context == null ? null : context.getSystemService(name);
        return cls.isInstance(service) ? service : null;
    }

    /** UTF-8 bytes; null gives none. */
    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
