package httpcore;

/** A request of the audio kit's HTTP layer, as its request builders take it. */
public interface HttpRequest extends http.HttpRequest {
}
