package config;

/** Whether dubbing reports are switched off. */
public final class ReportConfig {
    public static volatile boolean disabled;

    private ReportConfig() {
    }
}
