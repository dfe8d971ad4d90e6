package app.net;

/** The engine's client, which its call factories (UrlConnectionFactory) belong to. */
public final class HttpClient2 {
}
