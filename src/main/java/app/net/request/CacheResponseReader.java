/*
 * Reads a previously cached response body from disk for the cache-only mode (cacheMode 1001) of
 * AbstractHttpRequester.execute, which casts itself to this class. readCache finds the file for
 * the request's cache key through CacheManager, reads it as text only when it exists and is under
 * 5 MB, and decrypts it from a hex string with the CacheDirProvider key when the request is marked
 * encrypted. The text, or null when nothing was read, goes through the shared message converter,
 * and the result receives the body's UTF-8 byte count as contentLength.
 */
package app.net.request;

import cache.CacheFiles;
import cache.CacheManager;

import com.google.gson.internal.n_2;

import crypto.CryptoUtils;

import app.utils.AppUtils;

import http.HttpResponse;

import ioutil.IoUtils;

import netcore.CacheDirProvider;
import netcore.RequestContext2;
import netcore.TraceTimer;

import requestdata.PreparedRequest;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class CacheResponseReader extends AbstractHttpRequester {
    public CacheResponseReader(n_2 messageConverter) {
        super(messageConverter);
    }

    /**
     * Reads the cached response text from disk and converts it into a response.
     */
    public final HttpResponse readCache(PreparedRequest cacheRequest, RequestContext2 requestContext) throws IOException {
        TraceTimer netTimper = new TraceTimer();
        netTimper.requestContext = requestContext;
        n_2 messageConverter = super.messageConverter;
        // Checked first, so a missing converter fails before the disk is touched.
        if (messageConverter == null) {
            throw new IOException("Null object converter input");
        }
        String cacheKey = cacheRequest.cacheKey;
        boolean encryptCache = cacheRequest.encrypted;
        File cacheFile = CacheManager.INSTANCE.cache.getCacheFile(cacheKey);
        String content = null;
        // A missing file, or one of 5 MB or more, leaves content null; the converter is still
        // called with null instead of an exception being thrown.
        if (cacheFile.exists()) {
            // files of 5 MB or more are not read
            if (cacheFile.length() < 5242880L) {
                FileInputStream fileInputStream = null;
                BufferedInputStream bufferedInputStream = null;
                try {
                    fileInputStream = new FileInputStream(cacheFile);
                    bufferedInputStream = new BufferedInputStream(fileInputStream);
                    // Only FileNotFoundException is swallowed; any other IOException or a
                    // decryption failure propagates, and execute wraps it in its "read cache
                    // exception!" IOException.
                    String text = CacheFiles.readStreamAsString(bufferedInputStream);
                    if (encryptCache) {
                        text = CryptoUtils.decryptHexString(text, CacheDirProvider.getKey());
                    }
                    content = text;
                } catch (FileNotFoundException ignored) {
                    // a missing cache file is treated as no content
                } finally {
                    // Both streams are closed quietly, including when the file stream failed to
                    // open and both are still null.
                    IoUtils.closeQuietly(fileInputStream);
                    IoUtils.closeQuietly(bufferedInputStream);
                }
            }
        }
        netTimper.mark("recv_resp_poit");
        HttpResponse parseResponse = messageConverter.o(content);
        // The length is set only on a non-null result; a null result is returned as is, and
        // execute then goes on to the network.
        if (parseResponse != null) {
            // Counts UTF-8 bytes, not characters: a body of "é" gives 2 here.
            int byteLength = content == null ? 0 : AppUtils.toUtf8Bytes(content).length;
            parseResponse.contentLength = byteLength;
        }
        netTimper.mark("fin_msg_cnvt");
        return parseResponse;
    }
}
