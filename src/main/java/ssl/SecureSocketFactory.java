package ssl;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * TLS sockets that check servers with SecureTrustManager.
 */
public final class SecureSocketFactory {
    private SecureSocketFactory() {
    }

    public static SSLSocketFactory create(Context context)
            throws IllegalAccessException, GeneralSecurityException, IOException {
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, new TrustManager[] {new SecureTrustManager(context)}, null);
        return tls.getSocketFactory();
    }
}
