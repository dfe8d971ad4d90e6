package ssl;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

import tf.SocketFactory;

/** Stands for the HMS secure-kit SecureSSLSocketFactory: TLS that trusts what SecureTrustManager trusts. */
public final class SecureSslSocketFactory extends SocketFactory {
    private SecureSslSocketFactory(javax.net.ssl.SSLSocketFactory delegate) {
        super(delegate);
    }

    public static SecureSslSocketFactory getInstance(Context context) throws GeneralSecurityException, IOException {
        try {
            return new SecureSslSocketFactory(SecureSocketFactory.create(context));
        } catch (IllegalAccessException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
