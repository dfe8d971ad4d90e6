/*
 * Exposes one type accessor, which as written always returns null.
 */
package app.base;

public final class TypeProvider {

    public Class<?> getType() {
        return null;
    }

}
