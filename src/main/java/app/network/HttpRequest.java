package app.network;

/** A request of the audio kit's HTTP layer, handed back to its RequestCallback. */
public interface HttpRequest {
}
