package app.analytics3;

/** Stands for the HiAnalytics SDK's debug switch that skips the collector domain check; off. */
public final class TimelineViewModel {
    public static boolean skipDomainCheck;
}
