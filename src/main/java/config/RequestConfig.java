package config;

/** Request mode of the audio kit's material queries (0: normal). */
public final class RequestConfig {
    public static int mode;

    private RequestConfig() {
    }
}
