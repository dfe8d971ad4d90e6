package httpcore;

/** The reply base the audio kit's RequestConfig2 extends. */
public abstract class HttpResponse extends http.HttpResponse {
}
