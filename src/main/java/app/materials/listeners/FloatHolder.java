/*
 * Immutable wrapper around one boxed Float, which may be null.
 */
package app.materials.listeners;

public final class FloatHolder {

    public final Float value;

    public FloatHolder(Float value) {
        this.value = value;
    }

}
