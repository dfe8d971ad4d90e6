package search;

/** A material text search; data holds the keyword. */
public final class MaterialsTextSearch {
    public final int type;
    public Object data;

    public MaterialsTextSearch(int type) {
        this.type = type;
    }
}
