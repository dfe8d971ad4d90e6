package app.edit;

import android.text.TextUtils;

import app.render.gl2.GlUtil;
import hostname.HostVerifier;
import ssl.SecureSslSocketFactory;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

public final class HttpUtil {

    public static HttpURLConnection openConnection2(int contentLength, String url, HashMap headers)
        throws NoSslSocketFactoryException, IOException {
        SecureSslSocketFactory socketFactory = null;
        if (TextUtils.isEmpty(url)) {
            Logger2.error();
            return null;
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        if (httpURLConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
            try {
                socketFactory = SecureSslSocketFactory.getInstance(GlUtil.getAppContext());
            } catch (GeneralSecurityException | IOException e) {
                Logger2.warn();
            }
            if (socketFactory == null) {
                throw new NoSslSocketFactoryException();
            }
            httpsURLConnection.setSSLSocketFactory(socketFactory);
            httpsURLConnection.setHostnameVerifier(new HostVerifier());
        }
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setConnectTimeout(16000);
        httpURLConnection.setReadTimeout(16000);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        httpURLConnection.setRequestProperty("Content-Length", String.valueOf(contentLength));
        httpURLConnection.setRequestProperty("App-Ver", "2.1.4.322");
        httpURLConnection.setRequestProperty("Connection", "close");
        if (headers != null && headers.size() >= 1) {
            for (Object object : headers.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                String key = (String) entry.getKey();
                if (key != null && !TextUtils.isEmpty(key)) {
                    httpURLConnection.setRequestProperty(key, (String) entry.getValue());
                }
            }
        }
        return httpURLConnection;
    }

    public static String readResponse(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = httpURLConnection.getInputStream();
            return PrefUtils.readStream(inputStream);
        } catch (IOException e) {
            if (inputStream != null) {
                throw e;
            }
            httpURLConnection.getResponseCode();
            Logger2.notice();
            return "";
        } finally {
            PrefUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Posts the body and returns the response code with its body, or a negative code for a local failure.
     */
    public static NamedIndex post(String str, HashMap<String, String> hashMap, byte[] bArr) {
        if (TextUtils.isEmpty(str)) {
            return new NamedIndex(-100, "");
        }
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        int responseCode = -103;
        NamedIndex result;
        try {
            try {
                httpURLConnection = openConnection2(bArr.length, str, hashMap);
            } catch (NoSslSocketFactoryException e) {
                Logger2.warn();
                return new NamedIndex(-105, "");
            }
            if (httpURLConnection == null) {
                return new NamedIndex(-100, "");
            }
            outputStream = httpURLConnection.getOutputStream();
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            bufferedOutputStream.write(bArr);
            bufferedOutputStream.flush();
            responseCode = httpURLConnection.getResponseCode();
            result = new NamedIndex(responseCode, readResponse(httpURLConnection));
        } catch (IOException e) {
            int code = -103;
            if (e instanceof SSLPeerUnverifiedException || e instanceof SSLHandshakeException) {
                Logger2.warn();
                code = -106;
            } else if (e instanceof ConnectException) {
                Logger2.warn();
            } else if (e instanceof UnknownHostException) {
                Logger2.warn();
                code = -104;
            } else if (e instanceof SocketTimeoutException || e instanceof MalformedURLException) {
                Logger2.warn();
                code = -102;
            } else {
                Logger2.warn();
                code = -103;
            }
            result = new NamedIndex(code, "");
        } catch (SecurityException e) {
            Logger2.warn();
            result = new NamedIndex(-101, "");
        } finally {
            PrefUtils.closeQuietly(bufferedOutputStream);
            PrefUtils.closeQuietly(outputStream);
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.getInputStream().close();
                } catch (Exception e) {
                    Logger2.warn();
                }
                httpURLConnection.disconnect();
                Logger2.info();
            }
        }
        return result;
    }
}
