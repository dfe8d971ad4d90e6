/*
 * Mutable key/value string pair; copy returns a new pair that shares the same strings.
 */
package geom;

public final class StringPair {
    public String key;
    public String value;

    public final StringPair copy() {
        StringPair stringPair = new StringPair();
        stringPair.key = this.key;
        stringPair.value = this.value;
        return stringPair;
    }
}
