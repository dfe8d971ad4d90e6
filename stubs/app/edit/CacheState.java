package app.edit;

/** Stands for the HiAnalytics SDK's report queue state; nothing is queued here. */
public final class CacheState {
}
