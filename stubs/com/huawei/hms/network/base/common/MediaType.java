// Stand-in for the HMS network kit's MediaType (not served): an OkHttp MediaType under the kit's name.
package com.huawei.hms.network.base.common;

public final class MediaType {
    public final okhttp3.MediaType okHttpType;

    private MediaType(okhttp3.MediaType okHttpType) {
        this.okHttpType = okHttpType;
    }

    public static MediaType parse(String type) {
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(type);
        return parsed == null ? null : new MediaType(parsed);
    }

    @Override
    public String toString() {
        return okHttpType.toString();
    }
}
