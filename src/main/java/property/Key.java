package property;

/** A column of a stored table. */
public final class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }
}
