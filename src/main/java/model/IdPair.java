package model;

/** A device id with its kind. */
public final class IdPair {
    public final Object type;

    public final Object value;

    public IdPair(Object type, Object value) {
        this.type = type;
        this.value = value;
    }
}
