package app.edit;

public final class AssetInfo {
    public String tag;
    public String path;
    public String name;

    /**
     * Stays zero until a caller sets it, since nothing in this class updates it.
     */
    public long lastUsed = 0;

    // the report key: renewed every 12 hours, sent encrypted with the public key
    public long updateTime;
    public String credential;
    public String publicKey;
    public String encryptedCredential;
}
