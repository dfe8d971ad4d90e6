package app.edit;

public final class AssetInfo {
    public String tag;
    public String path;
    public String name;

    /**
     * Stays zero until a caller sets it, since nothing in this class updates it.
     */
    public long lastUsed = 0;
}
