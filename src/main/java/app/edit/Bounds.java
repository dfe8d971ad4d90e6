/*
 * Abstract lower/upper int pair, optionally copied from an Mp4BoxReader's matching fields.
 */
package app.edit;

public abstract class Bounds {
    public int lower;
    public int upper;

    public Bounds() {
    }

    public Bounds(Mp4BoxReader mP4Box) {
        this.lower = mP4Box.lower;
        this.upper = mP4Box.upper;
    }
}
