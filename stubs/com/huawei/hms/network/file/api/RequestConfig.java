// Stand-in for the HMS network kit's per-request file-transfer settings (not served): a request may carry its
// own download pool size, merged over the global one.
package com.huawei.hms.network.file.api;

public final class RequestConfig {
    /** Pool size for this request; 0 keeps the global one. */
    public final int threadPoolSize;

    public RequestConfig(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }
}
