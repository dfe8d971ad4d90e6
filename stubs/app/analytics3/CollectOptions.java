package app.analytics3;

/** Stands for the HiAnalytics SDK's per-slot switches for collecting device identifiers. */
public final class CollectOptions {
    public boolean deviceIdEnabled;
    public boolean udidEnabled;
    public boolean serialEnabled;
}
