package app.analytics3;

/** Stands for the HiAnalytics SDK's log settings: level and on/off. */
public class LogConfig {
    public int level;
    public boolean enabled;
}
