package database;

/** A column of the project records table. */
public final class Endpoint {
    public final String name;

    public Endpoint(String name) {
        this.name = name;
    }
}
