// Stand-in for the HMS network kit's ResponseBody (not served): the bytes of an error reply.
package com.huawei.hms.network.httpclient;

public final class ResponseBody {
    private final byte[] bytes;

    public ResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] bytes() {
        return bytes;
    }

    public java.io.InputStream getInputStream() {
        return new java.io.ByteArrayInputStream(bytes);
    }
}
