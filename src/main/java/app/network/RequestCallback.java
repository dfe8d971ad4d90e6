package app.network;

/** Result of one audio kit HTTP request: the server's reply, or its error code and message. */
public interface RequestCallback {
    void onError(HttpRequest request, int code, String message);

    void onSuccess(HttpRequest request, HttpResponse response);
}
