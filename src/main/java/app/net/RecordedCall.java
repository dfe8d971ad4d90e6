package app.net;

/** One finished call kept in CallHistory. */
public final class RecordedCall {
}
