package app.data;

/**
 * What a background fetch hands back through its Future.
 */
public final class FetchResult {
}
