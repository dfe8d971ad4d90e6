// Stand-in for the HMS network kit's file-transfer GlobalRequestConfig (not served): the download pool size.
package com.huawei.hms.network.file.api;

public final class GlobalRequestConfig {
    public final int threadPoolSize;

    public GlobalRequestConfig(a_2 builder) {
        this.threadPoolSize = builder.g;
    }

    /** This config with a request's own pool size over it. */
    public GlobalRequestConfig genMergedRequestConfig(RequestConfig requestConfig) {
        a_2 builder = new a_2();
        builder.g = requestConfig.threadPoolSize > 0 ? requestConfig.threadPoolSize : threadPoolSize;
        return new GlobalRequestConfig(builder);
    }

    /** Builder. */
    public static final class a_2 {
        /** Thread pool size. */
        public int g = 8;
    }
}
