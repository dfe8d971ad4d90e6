/*
 * Describes a file download. The builder collects the offset, size, local path and checksum, and
 * the request copies them into final fields when it is constructed.
 */
package network.file.request;

import snapshot.KeyFrameSnapshot;

/**
 文件下载
 */
public final class GetRequest extends com.huawei.hms.network.file.api.a_2 {

    public final long offset;
    public final long fileSize;
    public final String localPath;
    public final String checksum;
    public final boolean enableSlice;

    public GetRequest(GetRequestBuilder request) {
        super(request);
        this.offset = request.offset;
        this.fileSize = request.fileSize;
        this.localPath = request.localPath;
        this.checksum = request.checksum;
        this.enableSlice = request.enableSlice;
    }

    @Override
    public String toString() {
        // localPath and checksum are left out of this text, while c, g and i come from the base
        // class.
        return "GetRequest{"
                + "offset="
                + offset
                + ", fileSize="
                + fileSize
                + ", config="
                + c
                + ", name='"
                + g
                + '\''
                + ", id="
                + i
                + ", enableSlice="
                + enableSlice
                + '}';
    }

    public long getOffset() {
        return offset;
    }

    public long getFileSize() {
        return fileSize;
    }

    public static final class GetRequestBuilder extends com.huawei.hms.network.file.api.a_2.a_3<GetRequestBuilder> {

        /**
         * These fields are public and mutable; they start at 0 or null and are copied unchanged by
         * the request constructor.
         */
        public long offset;
        public long fileSize;
        public String localPath;
        public String checksum;
        /**
         * Final and set to true in the only constructor, so every request built from this builder
         * has enableSlice true.
         */
        public final boolean enableSlice;

        public GetRequestBuilder() {
            a = new KeyFrameSnapshot();
            this.enableSlice = true;
        }
    }
}
