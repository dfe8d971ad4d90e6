// Stand-in for the HMS network kit's RequestBodyProviders (not served): a body of fixed bytes.
package com.huawei.hms.network.base.common;

import com.huawei.hms.network.httpclient.RequestBody;

import java.io.IOException;
import java.io.OutputStream;

public final class RequestBodyProviders {
    private RequestBodyProviders() {
    }

    public static RequestBody create(String contentType, byte[] content) {
        return new RequestBody() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                out.write(content);
            }
        };
    }
}
