package app.edit;

/**
 * Plain settings holder; each field starts at its Java default.
 */
public final class ExportOptions {
    public boolean debugMode;
    public boolean verbose;
    public boolean cacheEnabled;
    public boolean networkEnabled;
    public String appId;
    public String appSecret;
    public String region;
    public String endpoint;
}
