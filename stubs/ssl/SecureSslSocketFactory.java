package ssl;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLSocketFactory;

/** Stands for the HMS secure-kit SecureSSLSocketFactory: TLS that trusts what SecureTrustManager trusts. */
public final class SecureSslSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    private SecureSslSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    public static SecureSslSocketFactory getInstance(Context context) throws GeneralSecurityException, IOException {
        try {
            return new SecureSslSocketFactory(SecureSocketFactory.create(context));
        } catch (IllegalAccessException e) {
            throw new GeneralSecurityException(e);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return delegate.createSocket(s, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
