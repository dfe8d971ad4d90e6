// Stand-in for the HMS network kit's ByteString (not served), over okio's: UTF-8 bytes, SHA-256, hex.
package com.huawei.hms.network.base.common.trans;

public final class ByteString {
    private final okio.ByteString bytes;

    private ByteString(okio.ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteString encodeUtf8(String text) {
        return new ByteString(okio.ByteString.encodeUtf8(text));
    }

    public ByteString sha256() {
        return new ByteString(bytes.sha256());
    }

    public String hex() {
        return bytes.hex();
    }
}
