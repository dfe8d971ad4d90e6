package app.analytics3;

/** Stands for a HiAnalytics SDK session record type held by TrackingSession. */
public final class SessionState {
}
