package app.network;

/** A parsed reply of the audio kit's HTTP layer. */
public interface HttpResponse {
}
