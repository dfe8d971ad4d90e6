package java8.util.stream;

import android.content.Context;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** Secure-connection helpers: the platform's trusted TLS factory and strict host name check. */
public final class x_2 {
    public static final HostnameVerifier o = HttpsURLConnection.getDefaultHostnameVerifier();

    private x_2() {
    }

    public static SSLSocketFactory a(Context context) {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }
}
