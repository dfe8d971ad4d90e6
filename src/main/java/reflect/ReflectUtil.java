package reflect;

import java.lang.reflect.Method;

/** Reflective access to android.os.SystemProperties, which the SDK hides from apps. */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** The named static method of SystemProperties, or null when it can't be found. */
    public static Method getMethod(String name, Class<?>[] paramTypes) {
        try {
            return Class.forName("android.os.SystemProperties").getMethod(name, paramTypes);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The method's result, or null when the method is null or the call fails. */
    public static Object invoke(Object target, Method method, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
