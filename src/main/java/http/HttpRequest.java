package http;

/** A request of the audio kit's HTTP layer, as its request factories take it. */
public interface HttpRequest extends app.network.HttpRequest {
}
