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
    // preset device identifiers and the flags choosing which ones are read
    public String enrollDetailInformation;
    public String identifier;
    public String channel;
    public boolean needCache;
    public boolean isSafeClose;
    public boolean isCoreService;
}
