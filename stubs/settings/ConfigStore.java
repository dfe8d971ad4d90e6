package settings;

/** Stands for the HiAnalytics SDK's stored settings. */
public final class ConfigStore {
}
