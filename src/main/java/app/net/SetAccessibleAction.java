/*
 * Privileged action that makes a reflected method accessible and returns null.
 */
package app.net;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

public final class SetAccessibleAction implements PrivilegedAction {
    public final Method method;

    public SetAccessibleAction(Method method) {
        this.method = method;
    }

    @Override
    public final Object run() {
        this.method.setAccessible(true);
        return null;
    }
}
