package downloader;

import com.huawei.hms.network.file.api.GlobalRequestConfig;

/** One file to download: from url into filePath. */
public final class FileRequest {
    public final String url;
    public final String filePath;
    public final GlobalRequestConfig config;

    public FileRequest(Builder builder) {
        this.url = builder.url;
        this.filePath = builder.filePath;
        this.config = builder.config;
    }

    public static final class Builder {
        public String url;
        public String filePath;
        public GlobalRequestConfig config;
    }
}
