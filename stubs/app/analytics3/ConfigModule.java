package app.analytics3;

/** Stands for the HiAnalytics SDK's per-type collector config: its upload address. */
public final class ConfigModule {
    public String url;

    public ConfigModule(String url) {
        this.url = url;
    }

    public ConfigModule(UrlConfig store) {
        this(store.url);
    }
}
