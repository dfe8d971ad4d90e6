// Stand-in for the HMS network kit's file-transfer GlobalRequestConfig (not served): the download pool size.
package com.huawei.hms.network.file.api;

public final class GlobalRequestConfig {
    public final int threadPoolSize;

    public GlobalRequestConfig(a_2 builder) {
        this.threadPoolSize = builder.g;
    }

    /** Builder. */
    public static final class a_2 {
        /** Thread pool size. */
        public int g = 8;
    }
}
