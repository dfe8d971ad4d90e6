// Stand-in for the HMS network kit's RequestBody (not served): a body that writes itself to a stream;
// toOkHttp() hands it on to OkHttp.
package com.huawei.hms.network.httpclient;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;

public abstract class RequestBody {
    public abstract String contentType();

    public abstract void writeTo(OutputStream out) throws IOException;

    public long contentLength() throws IOException {
        return -1;
    }

    public okhttp3.RequestBody toOkHttp() {
        RequestBody body = this;
        return new okhttp3.RequestBody() {
            @Override
            public okhttp3.MediaType contentType() {
                return okhttp3.MediaType.parse(body.contentType());
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink.outputStream());
                sink.flush();
            }
        };
    }
}
