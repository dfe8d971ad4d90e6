package app.analytics3;

/** Stands for the HiAnalytics SDK's collector slot: its address and collection switches. */
public final class UrlConfig {
    public String url;
    public final CollectOptions options = new CollectOptions();
}
