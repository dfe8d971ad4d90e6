/*
 * Checked exception whose only constructor supplies a fixed message saying no SSL socket factory
 * is set.
 */
package app.edit;

public final class NoSslSocketFactoryException extends Exception {

    public NoSslSocketFactoryException() {
        super("No ssl socket factory set");
    }

}
